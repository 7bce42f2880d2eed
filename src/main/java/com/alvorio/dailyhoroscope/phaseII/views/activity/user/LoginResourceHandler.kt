/*
 * Callback for a Resource result during login, where only SUCCESS does anything and every other
 * status is ignored. On success it may save the user profile with the current language code, then
 * stores a MoEngage flag in shared preferences, sets the MoEngage unique id from the result data,
 * and logs a Firebase Analytics event and a tracker event.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.os.Bundle
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class LoginResourceHandler(
    private val activity: LoginActivity,
    private val updateLanguage: Boolean
) : Function1<Resource<*>, Unit> {
    override fun invoke(input: Resource<*>) {
        when (input.status) {
            Status.SUCCESS -> {
                if (updateLanguage) {
                    // A null language code and an empty one are both sent as the empty string.
                    val language = if (CurrentSelectedStaticVariables.languageCode != null &&
                        CurrentSelectedStaticVariables.languageCode != ""
                    ) {
                        CurrentSelectedStaticVariables.languageCode
                    } else {
                        ""
                    }
                    activity.saveUserProfile(
                        language
                    )
                }
                SharedPreferenceMethods.setBoolean(activity, "moengageuserid", true)
                // The cast throws if data is null or holds a non-String value.
                MoEngageEventTracker.setUniqueId(activity, input.data as String)
                val param = Bundle()
                param.putString("item_name", "email_received_db")
                // The Firebase event is skipped when firebaseAnalytics is null, while the tracker
                // call below has no such check.
                if (activity.firebaseAnalytics != null) {
                    activity.firebaseAnalytics!!.logEvent("email_received_db", param)
                }

                // firebase tracking
                val eventParams: Array<String> = arrayOf("profile", "scr_my_profiles", "none", "add")
                // The spread operator passes the array as varargs, so track receives four separate
                // string arguments after the event name.
                activity.firebaseTracker.track(activity, FirebaseTracker.MCA_SET, *eventParams)
            }
            else -> {}
        }
    }
}
