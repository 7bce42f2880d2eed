/*
 * Handles taps on push notifications. It records which campaign the push came from, reads a divId,
 * a coupon, a category and deep-link values out of the payload, and opens the matching screen.
 * onNotificationClick runs extractDivId, then saveCampaignInfo, then handleNotificationPayload,
 * all inside one try. An exception in an earlier step skips the later ones. The instance fields
 * carry parsed values from parseCategoryFromUri and handleNotificationPayload into
 * intentSetAndStart and the final Intent extras, so a field has to be set before the routing
 * `when` reads it.
 */
package com.alvorio.dailyhoroscope.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ComboProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails
import com.alvorio.dailyhoroscope.phaseII.views.activity.RewardPointActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails
import com.alvorio.dailyhoroscope.view.consultancy.activity.StartConsultation
import com.alvorio.dailyhoroscope.view.prediction.activity.DownloadSampleActivity
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList
import com.moengage.pushbase.push.PushMessageListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Push listener whose click callback turns a notification Bundle into an Activity launch, using
 * the mutable fields below as shared state between its steps.
 */
class PushNotificationHandler : PushMessageListener() {
    /**
     * Routing key for the `when` in handleNotificationPayload. The default "" falls to its else
     * branch, which opens LauncherActivity.
     */
    var categoryId: String? = ""
    /**
     * Sent as the "list_position" extra. It changes from "0" only through a bundle "position"
     * value or a landing-page path matched in parseCategoryFromUri.
     */
    var listPosition: String? = "0"
    /**
     * Set from a navAction navigationUrl or from one of the web-url keys. While it is null,
     * handleNotificationPayload routes with an empty Uri instead.
     */
    var deepLinkUri: Uri? = null
    /**
     * Free-form payload sent as "deepLinkData". When it parses as JSON, it may supply "coupon",
     * "sku" and "isCombo". For category "17" it is replaced by divId before launch.
     */
    var deepLinkData: String? = ""
    /**
     * For category "31" it picks the subscription sku: "6", "12", or any other value for the
     * one-month sku.
     */
    var deepLinkAction: String? = ""
    /**
     * Filled by extractDivId. It keeps its previous value when no payload source supplies one.
     */
    var divId: String? = ""

    companion object {
        /**
         * Static, so it is visible outside this instance. This class only ever sets it to true,
         * when a valid user is routed to category "24" or "25".
         */
        @JvmField
        var purchaseFlag: Boolean = false

        @JvmStatic
        fun saveCampaignInfo(context: Context?, bundle: Bundle) {
           // Time is formatted day/month/year with 24-hour hours in the device's default time
           // zone. The English locale keeps the digits and separators fixed.
           val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
            val date = Calendar.getInstance().time
            val formattedDate = df.format(date)
            if (bundle.containsKey("PredictionName") && bundle.getString("PredictionName") != null && !bundle.getString("PredictionName").equals("NULL") && !bundle.getString("PredictionName").equals("null") && !bundle.getString("PredictionName").equals("")) {
                SharedPreferenceMethods.setToSharedPreference(context,
                    "campaign_name","Push-"+bundle.getString("PredictionName"))
                SharedPreferenceMethods.setToSharedPreference(context,
                    "campaign_received_time",formattedDate)
            }else if (bundle.containsKey("moe_cid_attr")) {
               // Only JSON parse errors in this branch are caught. The later navAction branch has
               // no try, so its errors reach onNotificationClick.
               if(bundle.getString("moe_cid_attr")!=null && !bundle.getString("moe_cid_attr").equals("NULL") && !bundle.getString("moe_cid_attr").equals("null") && !bundle.getString("moe_cid_attr").equals("")) {
                   try {
                       val jsonObject = JSONObject(bundle.getString("moe_cid_attr"))
                       // Campaign info is written only when the payload's moe_campaign_id differs
                       // from the stored campaign_id. In that case the id itself becomes the name.
                       // This method never writes campaign_id.
                       if (!SharedPreferenceMethods.getFromSharedPreference(context,"campaign_id").equals(jsonObject.getString("moe_campaign_id"))) {
                           SharedPreferenceMethods.setToSharedPreference(context,
                               "campaign_name","Push-"+jsonObject.getString("moe_campaign_id"))
                           SharedPreferenceMethods.setToSharedPreference(context,
                               "campaign_received_time",formattedDate)
                       }
                   } catch (e: JSONException) {
                       e.printStackTrace()
                   }
               }
            }
            else if (bundle.containsKey("moe_navAction") && bundle.get("moe_navAction") != "") {
                // The extra's toString is stripped of the words "NavigationAction" and "Bundle" so
                // that the rest can be parsed as a JSONObject. If it still isn't valid JSON, the
                // JSONException propagates and handleNotificationPayload is skipped.
                val navActionVal: String = bundle.get("moe_navAction").toString().replace("NavigationAction", "").replace("Bundle", "")
                val jsonObject = JSONObject(navActionVal)
                if (jsonObject.has("keyValuePair") && !jsonObject.getString("keyValuePair").equals("") && !jsonObject["keyValuePair"].equals(null) ) {
                    val jsonArray: JSONArray = jsonObject.getJSONArray("keyValuePair")
                    // Only the first element of keyValuePair is read. An empty array makes the
                    // index access throw a JSONException.
                    val jsonObjectArray = JSONObject(jsonArray[0].toString())
                    if (jsonObjectArray.has("PredictionName") && !jsonObjectArray.getString("PredictionName").equals("") && !jsonObjectArray.getString("PredictionName").equals(null)) {
                        SharedPreferenceMethods.setToSharedPreference(context,
                            "campaign_name","Push-"+jsonObjectArray.getString("PredictionName"))
                        SharedPreferenceMethods.setToSharedPreference(context,
                            "campaign_received_time",formattedDate)
                    }
                }
                else if (jsonObject.has("navigationUrl") && !jsonObject.getString("navigationUrl").equals("") && !jsonObject.getString("navigationUrl").equals(null) ) {
                    // Used only when keyValuePair is absent or blank. The navigationUrl is
                    // searched as plain text, not parsed as a Uri.
                    if(jsonObject.getString("navigationUrl").contains("PredictionName")){
                        SharedPreferenceMethods.setToSharedPreference(context,
                            "campaign_name","Push-"+jsonObject.getString("navigationUrl").split("PredictionName")[1].substring(1))
                        SharedPreferenceMethods.setToSharedPreference(context,
                            "campaign_received_time",formattedDate)
                    }
                }
            } else if (bundle.containsKey("moe_webUrl") && bundle.get("moe_webUrl") != "") {
                // Here the name comes from a decoded query parameter, so a value such as
                // "Love%20Match" is stored as "Push-Love Match".
                val uri = Uri.parse(bundle.getString("moe_webUrl"))
                val queryParams: Set<String> = uri.queryParameterNames
                if (queryParams.contains("PredictionName")) {
                    if(uri.getQueryParameter("PredictionName")!="" && !uri.getQueryParameter("PredictionName").equals(null)) {
                        SharedPreferenceMethods.setToSharedPreference(context,
                            "campaign_name","Push-"+ uri.getQueryParameter("PredictionName"))
                        SharedPreferenceMethods.setToSharedPreference(context,
                            "campaign_received_time",formattedDate)
                    }
                }
            }
        }
    }

    override fun onNotificationClick(activity: Activity, bundle: Bundle): Boolean {
        // Everything after the superclass call is wrapped so that a malformed payload only prints
        // a stack trace. True is returned whether or not a screen was opened.
        super.onNotificationClick(activity, bundle)
        try {
            extractDivId(bundle)
            saveCampaignInfo(activity,bundle)
            handleNotificationPayload(activity, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Looks for divId in a fixed order: a direct "divId" extra (not null, "NULL", "null" or
     * empty), then the navAction JSON (keyValuePair first, then navigationUrl), then the
     * moe_webUrl query. A JSON error here stops the whole click handling.
     */
    fun extractDivId(bundle: Bundle) {
        if (bundle.containsKey("divId")  && bundle.getString("divId") != null && !bundle.getString("divId").equals("NULL") && !bundle.getString("divId").equals("null") && !bundle.getString("divId").equals("")) {
            divId = bundle.getString("divId")
        }
        else if (bundle.containsKey("moe_navAction") && bundle.get("moe_navAction") != "") {
            // Uses the same token stripping as saveCampaignInfo, so both methods accept the same
            // moe_navAction shapes.
            val navActionVal: String = bundle.get("moe_navAction").toString().replace("NavigationAction", "").replace("Bundle", "")
            val jsonObject = JSONObject(navActionVal)
            if (jsonObject.has("keyValuePair") && !jsonObject.getString("keyValuePair").equals("") && !jsonObject["keyValuePair"].equals(null) ) {
                val jsonArray: JSONArray = jsonObject.getJSONArray("keyValuePair")
                // As in saveCampaignInfo, only the first keyValuePair entry is checked. A divId in
                // a later entry is ignored.
                val jsonObjectArray = JSONObject(jsonArray[0].toString())
                if (jsonObjectArray.has("divId") && !jsonObjectArray.getString("divId").equals("") && !jsonObjectArray["divId"].equals(null) ) {
                    divId = jsonObjectArray.getString("divId")
                }
            }
            else if (jsonObject.has("navigationUrl") && !jsonObject.getString("navigationUrl").equals("") && !jsonObject["navigationUrl"].equals(null) ) {
                if(jsonObject.getString("navigationUrl").contains("divId")){
                    // This uses the same split rule as the PredictionName case, so "divId=42"
                    // gives "42"; later parameters after "&" are cut off.
                    divId = jsonObject.getString("navigationUrl").split("divId")[1].substring(1).substringBefore("&")
                }
            }
        }
        else if (bundle.containsKey("moe_webUrl") && bundle.get("moe_webUrl") != "") {
            val uri = Uri.parse(bundle.getString("moe_webUrl"))
            val queryParams: Set<String> = uri.queryParameterNames
            if (queryParams.contains("divId")) {
                // The value comes from the decoded query parameter, so no manual "&" trimming is
                // needed here, unlike the navigationUrl case.
                if(uri.getQueryParameter("divId")!="" && !uri.getQueryParameter("divId").equals(null)) {
                    divId = uri.getQueryParameter("divId")
                }
            }
        }
        // Debug log of the chosen divId and the raw bundle, run whatever branch was taken.
        Log.d("=========", "$divId" + "fin" + bundle)
    }

    /**
     * Fills the routing fields from a deep-link Uri and reads them from one of two sources. An
     * explicit category_id query takes priority. Otherwise the path text is matched for URIs
     * outside the three app-link hosts. An app-link URI without category_id leaves every field
     * unchanged.
     */
    fun parseCategoryFromUri(activity: Activity, uri: Uri) {
        if (uri.queryParameterNames.contains("category_id") && uri.getQueryParameter("category_id") != null) {
            // deepLinkAction and deepLinkData are read only when category_id is present.
            // Path-based matches set just categoryId and sometimes listPosition.
            val categoryIdVal: String? = uri.getQueryParameter("category_id")
            categoryIdVal?.let {
                try {
                    categoryId = it
                    if(categoryId == "33"){
                        // For category "33" the same URI is opened right away with ACTION_VIEW.
                        // handleNotificationPayload still goes on to its own routing afterwards,
                        // which for "33" is the LauncherActivity else branch.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
                    }

                    if(uri.queryParameterNames.contains("deepLinkAction")){
                        // Empty values are skipped, so a deepLinkAction from an earlier source is
                        // kept rather than cleared.
                        if(uri.getQueryParameter("deepLinkAction")!=null && uri.getQueryParameter("deepLinkAction").toString()!= "") {
                            deepLinkAction = uri.getQueryParameter("deepLinkAction")
                        }
                    }
                    if(uri.queryParameterNames.contains("deepLinkData")){
                        if(uri.getQueryParameter("deepLinkData")!=null && uri.getQueryParameter("deepLinkData").toString()!= "") {
                            deepLinkData = uri.getQueryParameter("deepLinkData")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (!uri.toString().contains("applink-test.example") &&
            !uri.toString().contains("mobile.example") &&
            !uri.toString().contains("applink.example")) {
            // Web landing page paths map to a category and, for free reports, a list position
            when {
                // The first matching condition wins, checked top to bottom with substring tests on
                // the whole URI. For example, ".../free-career-report" gives categoryId "0" and
                // listPosition "2". A URI containing both "free-horoscope" and "free-marriage"
                // gets "17". When nothing matches, categoryId keeps its old value.
                uri.toString().contains("free-horoscope") ||
                        uri.toString().contains("free-astrology-online") ||
                        uri.toString().contains("kundli") ||
                        uri.toString().contains("jathakam") ||
                        uri.toString().contains("jataka") ||
                        uri.toString().contains("super-horoscope") ||
                        uri.toString().contains("in-depth") -> categoryId = "17"
                uri.toString().contains("free-marriage") -> {
                    categoryId = "0"
                    listPosition = "7"
                }
                uri.toString().contains("free-career") ||
                        uri.toString().contains("career-horoscope") -> {
                    categoryId = "0"
                    listPosition = "2"
                }
                uri.toString().contains("free-wealth") -> {
                    categoryId = "0"
                    listPosition = "1"
                }
                uri.toString().contains("free-numerology") -> {
                    categoryId = "0"
                    listPosition = "3"
                }
                uri.toString().contains("astrology-consultancy") -> categoryId = "7"
                uri.toString().contains("education-horoscope") -> {
                    categoryId = "0"
                    listPosition = "10"
                }
                uri.toString().contains("rahu-ketu-transit") -> {
                    categoryId = "0"
                    listPosition = "6"
                }
                uri.toString().contains("couples-horoscope") -> categoryId = "18"
                uri.toString().contains("saturn-transit") ||
                        uri.toString().contains("sani-peyarchi") -> {
                    categoryId = "0"
                    listPosition = "4"
                }
            }
        }
    }

    // Opens the screen chosen by categoryId, or profile creation when there is no valid user
    fun handleNotificationPayload(activity: Activity, bundle: Bundle) {
        // The coupon is saved even when routing later fails. A "coupon" inside deepLinkData,
        // checked further down, overwrites this value under the same key.
        if (bundle.containsKey("gcm_coupon_code") && bundle.getString("gcm_coupon_code") != null && !bundle.getString("gcm_coupon_code").equals("NULL") && !bundle.getString("gcm_coupon_code").equals("null") && !bundle.getString("gcm_coupon_code").equals("")) {
            SharedPreferenceMethods.setToSharedPreference(activity, "notification_coupon", bundle.getString("gcm_coupon_code"))
        }
        // Priority is moe_navAction, then a category_id extra, then any web-url or activity-name
        // extra. Only navigationUrl is used from the navAction JSON, and when it is missing,
        // deepLinkUri stays null.
        if (bundle.containsKey("moe_navAction") && bundle.get("moe_navAction") != "") {
            val navActionVal: String = bundle.get("moe_navAction").toString().replace("NavigationAction", "").replace("Bundle", "")
            val jsonObject = JSONObject(navActionVal)
            if (jsonObject.has("navigationUrl") && !jsonObject.getString("navigationUrl").equals("") && !jsonObject.getString("navigationUrl").equals(null) ) {
                deepLinkUri = Uri.parse(jsonObject.getString("navigationUrl"))
                parseCategoryFromUri(activity, deepLinkUri!!)
            }
        } else if (bundle.containsKey("category_id")) {
            // An empty category_id leaves all routing fields at their defaults.
            val category = bundle.getString("category_id")
            if (category != "") {
                try {
                    categoryId = category
                    // position is copied only when non-empty. deepLinkAction and deepLinkData are
                    // copied as given, even when empty.
                    if (bundle.containsKey("position") && bundle.getString("position") != "") {
                        listPosition = bundle.getString("position")
                    }
                    if (bundle.containsKey("deepLinkAction")) {
                        deepLinkAction = bundle.getString("deepLinkAction")
                    }
                    if (bundle.containsKey("deepLinkData")) {
                        deepLinkData = bundle.getString("deepLinkData")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (bundle.containsKey("gcm_webUrl") || bundle.containsKey("moe_webUrl") || bundle.containsKey("gcm_activityName")){
            // When several keys are present, gcm_webUrl wins over moe_webUrl, which wins over
            // gcm_activityName. The activity name is parsed as a Uri too, so its path text can
            // still match the landing-page rules.
            deepLinkUri = when {
                bundle.containsKey("gcm_webUrl") -> {
                    Uri.parse(bundle.getString("gcm_webUrl"))
                }
                bundle.containsKey("moe_webUrl") -> {
                    Uri.parse(bundle.getString("moe_webUrl"))
                }
                bundle.containsKey("gcm_activityName") -> {
                    Uri.parse(bundle.getString("gcm_activityName"))
                }
                else -> {
                    Uri.parse(bundle.getString("gcm_webUrl"))
                }
            }
            parseCategoryFromUri(activity, deepLinkUri!!)
        }
        // deepLinkData that is not JSON is ignored here. For example, {"coupon":"SAVE10"} stores
        // SAVE10 as notification_coupon for any category.
        if(deepLinkData != ""){
            try{
                val jsonObject = JSONObject(deepLinkData)
                if (jsonObject.has("coupon")) {
                    SharedPreferenceMethods.setToSharedPreference(activity, "notification_coupon", jsonObject.getString("coupon"))
                }
            }catch (e: Exception){}
        }

        // Gives the routing code a non-null Uri when no deep link was found, so the findastroUrl
        // check simply finds nothing.
        val uri = deepLinkUri ?: Uri.parse("")
        val userid = StaticMethods.getDefaultUser(activity)
        // A user counts as valid only with a non-empty server user id, a default user whose userId
        // is not 0, and a profile that passes isProfileValid. Anyone else goes to profile creation
        // instead of the target screen.
        if (StaticMethods.GetServerUserId(activity) != "" && userid != null && userid.userId != 0L  && StaticMethods.isProfileValid(userid)) {
            // Set before the `when`, so the flag is true by the time CartActivity starts.
            if(categoryId == "24" || categoryId == "25") purchaseFlag = true

                // Each branch builds its target Intent. Apart from the else branch, all of them
                // launch through intentSetAndStart, which adds the shared extras.
                when {
                "2" == categoryId -> {
                    val yourOrderIntent = Intent(activity, YourOrdersActivity::class.java)
                    intentSetAndStart(yourOrderIntent, uri, activity)
                }
                "8" == categoryId -> {
                    val chatLangPref = Intent(activity, ChangeLanguageActivity::class.java)
                    intentSetAndStart(chatLangPref, uri, activity)
                }
                "9" == categoryId -> {
                    val userListForChat = Intent(activity, UserListAll::class.java)
                    intentSetAndStart(userListForChat, uri, activity)
                }
                "11" == categoryId -> {
                    val paidConsultation = Intent(activity, StartConsultation::class.java)
                    intentSetAndStart(paidConsultation, uri, activity)
                }
                "10" == categoryId -> {
                    val freeConsultation = Intent(activity, AstrologerDetails::class.java)
                    intentSetAndStart(freeConsultation, uri, activity)
                }
                "15" == categoryId -> {
                    val file = Intent(activity, DownloadSampleActivity::class.java)
                    intentSetAndStart(file, uri, activity)
                }
                "14" == categoryId -> {
                    // LauncherActivity stays the target when deepLinkData is not valid JSON, or
                    // when reading "sku" throws before a product Intent is assigned.
                    var productDetails = Intent(activity, LauncherActivity::class.java)
                    if(deepLinkData != null)
                        try {
                            val jsonObject: JSONObject = JSONObject(deepLinkData)
                            if (jsonObject.has("coupon")) {
                                // This coupon goes under "deepLinkCoupon", separate from the
                                // "notification_coupon" key written above for the same JSON.
                                SharedPreferenceMethods.setToSharedPreference(activity, "deepLinkCoupon", jsonObject.getString("coupon"))
                            }

                            // isCombo must be a real true value to reach ComboProductDetails. The
                            // sku values LI, CP and WL, like any other sku, build the same
                            // ProductDetails Intent. A missing "sku" throws and leaves the earlier
                            // Intent in place.
                            if(jsonObject.has("isCombo") && jsonObject.getBoolean("isCombo") == true) {
                                productDetails = Intent(activity, ComboProductDetails::class.java)
                                    .putExtra("source", "free_report_buy")
                                    .putExtra("sku", jsonObject.getString("sku"))
                                    .putExtra("screen_name", jsonObject.getString("sku"))
                            }
                            else if(jsonObject.has("sku") && (jsonObject.getString("sku") == "LI" ||
                                        jsonObject.getString("sku") == "CP"
                                        || jsonObject.getString("sku") == "WL")) {
                                productDetails = Intent(activity, ProductDetails::class.java)
                                    .putExtra("source", "free_report_buy")
                                    .putExtra("sku", jsonObject.getString("sku"))
                                    .putExtra("screen_name", jsonObject.getString("sku"))
                            }
                            else{
                                productDetails = Intent(activity, ProductDetails::class.java)
                                    .putExtra("source", "free_report_buy")
                                    .putExtra("sku", jsonObject.getString("sku"))
                                    .putExtra("screen_name", jsonObject.getString("sku"))
                            }
                        } catch (e: Exception) {
                        }

                    intentSetAndStart(productDetails, uri, activity)
                }
                "24" == categoryId || "25" == categoryId -> {
                    val shoppingCart = Intent(activity, CartActivity::class.java)
                    intentSetAndStart(shoppingCart, uri, activity)
                }
                "31" == categoryId -> {
                    // For example, deepLinkAction "6" gives "dailypredictions_6month", and "" or
                    // null gives the one-month sku.
                    val productSku = if (deepLinkAction == "6") {
                        "dailypredictions_6month"
                    } else if (deepLinkAction == "12") {
                        "dailypredictions_1year"
                    } else {
                        "dailypredictions_1month"
                    }
                    val subscription = Intent(activity, SubscriptionList::class.java)
                        .putExtra("sku", productSku)
                    intentSetAndStart(subscription, uri, activity)
                }
                "32" == categoryId -> {
                    val rewardPointActivity = Intent(activity, RewardPointActivity::class.java)
                    intentSetAndStart(rewardPointActivity, uri, activity)
                }
                else -> {
                    // Covers every category not listed above, including "" and the "0", "7", "17"
                    // and "18" values set by the path rules. The extras match those added by
                    // intentSetAndStart.
                    val intent = Intent(activity, LauncherActivity::class.java)
                    if (uri.queryParameterNames.contains("findastroUrl")) {
                        intent.putExtra("deepLinkUrl", uri.getQueryParameter("findastroUrl"))
                    }
                    // For category "17" the launcher gets divId as deepLinkData instead. This
                    // happens after the coupon parse, so the coupon step still saw the original
                    // data.
                    if(categoryId == "17") deepLinkData = divId
                    intent.putExtra("category_id", categoryId)
                    intent.putExtra("deepLinkAction", deepLinkAction)
                    intent.putExtra("deepLinkData", deepLinkData)
                    intent.putExtra("list_position", listPosition)
                    activity.startActivity(intent)
                }
            }
        } else {
            // "from"="start" marks profile creation started from here. The routing extras are
            // passed along unchanged, so the target category is not lost.
            val addProfile = Intent(activity, UserAddActivity::class.java)
            addProfile.putExtra("from", "start")
            addProfile.putExtra("category_id", categoryId)
            addProfile.putExtra("deepLinkAction", deepLinkAction)
            addProfile.putExtra("deepLinkData", deepLinkData)
            addProfile.putExtra("list_position", listPosition)
            activity.startActivity(addProfile)
        }
    }

    /**
     * Adds the extras shared by every routed screen and starts it. A "findastroUrl" query value
     * becomes "deepLinkUrl". Extras the caller already set, such as "sku", are kept unless they
     * use the same keys.
     */
    private fun intentSetAndStart(
        startIntent: Intent,
        uri: Uri,
        activity: Activity
    ) {
        // queryParameterNames is read from the Uri handleNotificationPayload passes in, which is
        // either the parsed deep link or the empty fallback.
        if (uri.queryParameterNames.contains("findastroUrl")) {
            startIntent.putExtra("deepLinkUrl", uri.getQueryParameter("findastroUrl"))
        }
        startIntent.putExtra("category_id", categoryId)
        startIntent.putExtra("deepLinkAction", deepLinkAction)
        startIntent.putExtra("deepLinkData", deepLinkData)
        startIntent.putExtra("list_position", listPosition)
        activity.startActivity(startIntent)
    }
}
