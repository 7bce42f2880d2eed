/*
 * Logs analytics events to Firebase Analytics on a background coroutine. Any failure is reported
 * to Crashlytics with the server user id and the parameters serialised as JSON. track maps up to
 * six positional strings onto fixed keys and builds the bundle itself, while trackEvents logs a
 * bundle built by the caller. The companion holds the shared event names, and getInstallSource
 * reads the stored install referrer.
 */
package com.alvorio.dailyhoroscope.view.helper

import android.content.Context
import android.os.Bundle
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseTracker {
    @JvmName("trackArray")
    fun track(context: Context, eventName: String, params: Array<out String?>?) {
        AppScope.scope.launch(Dispatchers.IO) {
            try {
                // A null or empty array logs nothing, not even the bare event.
                if (params == null || params.isEmpty()) return@launch
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)!!
                // Positions map in order: index 0 is source and index 4 is value, which is stored
                // as a double. Entries past the sixth are ignored.
                val paramKeys = "source,screen,product,label,value,currency".split(",").toTypedArray()
                val bundle = Bundle()
                for (i in paramKeys.indices) {
                    val paramKey = paramKeys[i]
                    // Positions the caller omitted become "" and are skipped below.
                    var paramValue = if (params.size > i) params[i] else ""
                    if (paramValue != null && paramValue != "") {
                        // A longer value keeps only its first 99 characters. For example, a
                        // 150-character label is cut to 99.
                        if (paramValue.length > VALUE_MAX_LENGTH) paramValue =
                            paramValue.substring(0, VALUE_MAX_LENGTH - 1)
                    }
                    // A null passes this check. At the value position, !! then throws and the
                    // whole event falls to the catch without being logged. Elsewhere, the null is
                    // stored as a null string. A non-numeric value also throws here.
                    if (paramValue != "") {
                        if (paramKey == "value") bundle.putDouble(
                            paramKey,
                            paramValue!!.toDouble()
                        ) else bundle.putString(paramKey, paramValue)
                    }
                }
                mFirebaseAnalytics.logEvent(eventName, bundle)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setUserId(StaticMethods.GetServerUserId(context))
                FirebaseCrashlytics.getInstance().recordException(e)
                val log = Gson().toJson(params)
                FirebaseCrashlytics.getInstance().log(log)
            }
        }
    }

    /** The same event with its parameters given one by one (source, screen, product, label, value, currency). */
    fun track(context: Context, eventName: String, vararg params: String?) = track(context, eventName, params)

    /**
     * A missing or blank stored referrer both give "none".
     */
    fun getInstallSource(context: Context): String {
        var source = SharedPreferenceMethods.getFromSharedPreference(context, "installReferrerUrl")
        if (source.isBlank()) source = null
        return source ?: "none"
    }

    fun trackEvents(context: Context, eventName: String, bundle: Bundle?) {
        AppScope.scope.launch(Dispatchers.IO) {
            try {
                // A null bundle is skipped silently.
                if (bundle != null) FirebaseAnalytics.getInstance(context)!!.logEvent(
                    eventName,
                    bundle
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setUserId(StaticMethods.GetServerUserId(context))
                FirebaseCrashlytics.getInstance().recordException(e)
                val log = Gson().toJson(bundle)
                FirebaseCrashlytics.getInstance().log(log)
            }
        }
    }

    companion object {
        @JvmField
        var MCA_PURCHASE = "mca_purchase"
        @JvmField
        var MCA_PURCHASE_ATTEMPT = "mca_pay_attempt"
        @JvmField
        var MCA_CONSULTANCY_PURCHASE_ATTEMPT = "mca_consultancy_pay_attempt"
        @JvmField
        var MCA_CONSULTANCY_PURCHASE = "mca_consultancy_purchase"
        @JvmField
        var MCA_SCREEN_VIEW = "mca_screen_view"
        @JvmField
        var MCA_CLICK = "mca_click"
        @JvmField
        var MCA_VISIT = "mca_visit"
        @JvmField
        var MCA_SET = "mca_set"
        @JvmField
        var MCA_GENERAL = "mca_general"
        @JvmField
        var MCA_DEBUG = "mca_debug"
        @JvmField
        var MCA_NOTIFICATION = "mca_notification"
        @JvmField
        var MCA_PRODUCT_PURCHASE = "mca_product_purchase_"
        @JvmField
        var MCA_PRODUCT_PURCHASE_ATTEMPT = "mca_product_purchase_attempt_"
        @JvmField
        var MCA_PRODUCT_DETAILS_VIEW = "mca_product_details_view_"
        @JvmField
        var MCA_CONTINUE_TO_CART = "mca_continue_to_cart"
        @JvmField
        var MCA_CART_VIEW = "mca_cart_view"
        @JvmField
        var MCA_CONTINUE_PHONE = "mca_continue_phone_number"
        @JvmField
        var MCA_PAYMENT_DETAILS_CLICK = "mca_payment_details"
        @JvmField
        var MCA_CONTINUE_PAYMENT = "mca_continue_to_payment"
        @JvmField
        var MCA_PG_SELECTION = "mca_payment_gateway_selection"
        @JvmField
        var MCA_SHOW_VIDEO_BUY_NOW = "mca_showvideo_buy_now"
        @JvmField
        var PURCHASE = "purchase"
        /**
         * Because this is a var, changing it changes truncation for every later track call.
         */
        @JvmField
        var VALUE_MAX_LENGTH = 100
    }
}
