/*
 * Saves a coupon taken from the JSON string in the shared reference to shared preferences under
 * the key deepLinkCoupon.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DeepLinkCouponParser(
    private val ref: Ref.ObjectRef<String?>,
    private val activity: LauncherActivity
) {
    fun handleDeepLink() {
        val jsonString = ref.element
        // A null string, malformed JSON or a missing coupon key stores nothing, and the catch
        // swallows any JSON errors.
        if (jsonString != null) {
            try {
                val obj = JSONObject(jsonString)
                if (obj.has("coupon")) {
                    val coupon = obj.getString("coupon")
                    // The write runs on Dispatchers.IO and may finish after this method returns.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        SharedPreferenceMethods.setToSharedPreference(activity, "deepLinkCoupon", coupon)
                    }
                }
            } catch (_: Exception) {}
        }
    }
}
