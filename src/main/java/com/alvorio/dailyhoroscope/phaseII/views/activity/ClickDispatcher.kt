/*
 * A single click listener whose mode selects the action. Mode 0 forwards to the cart action, and
 * mode 1 saves the phone number and WhatsApp choice from the settings form. Any other mode casts
 * the target and starts its j field.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar

class ClickDispatcher(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as CartActivity).onCartActionClick()
            1 -> {
                val activity = target as SettingsActivity
                val contentBinding = activity.contentBinding!!
                // The phone switch is turned off on every mode-1 click, before validation, so it
                // stays off even when the number is rejected.
                contentBinding.phoneSwitch.isChecked = false
                var sms_alerts_setting = "N"
                if (contentBinding.whatsappCheckBox.isChecked) {
                    sms_alerts_setting = "Y"
                }
                val str = contentBinding.phoneEdit.text.toString()
                // Only input of exactly 10 characters is saved. A 9-character entry shows the
                // error instead and leaves both preferences unchanged.
                if (str != "" && str.length == 10) {
                    if (sms_alerts_setting == "Y") {
                        SharedPreferenceMethods.setBoolean(activity, "is_whatsapp_permission_enabled", true)
                    } else {
                        SharedPreferenceMethods.setBoolean(activity, "is_whatsapp_permission_enabled", false)
                    }
                    SharedPreferenceMethods.setToSharedPreference(
                        activity, "phoneNumber", activity.contentBinding!!.phoneEdit.text.toString()
                    )
                } else {
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(
                        activity.binding.filterLinearLayout,
                        activity.resources.getString(R.string.mobile_err), 0
                    ).show()
                }
            }
            else -> (target as com.moengage.inapp.internal.engine.nudges.g0).j.start()
        }
    }
}
