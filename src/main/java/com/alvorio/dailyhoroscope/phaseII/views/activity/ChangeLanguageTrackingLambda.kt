/*
 * Records two analytics events for an existing user continuing with Google from language
 * selection: a tracker click with add and scr_birth_details, and a MoEngageEventTracker login
 * action labelled Google_Login. ChangeLanguageResourceHandler runs it on the IO dispatcher.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.horoscope.hindi.R

/** Lambda: tracks the add click and the Google login action. */
class ChangeLanguageTrackingLambda(private val activity: ChangeLanguageActivity) {
    operator fun invoke() {
        activity.tracker.track(
            activity,
            FirebaseTracker.MCA_CLICK,
            arrayOf("add", "scr_birth_details")
        )
        MoEngageEventTracker.setLoginAction(
            activity,
            "Language Selection",
            activity.getString(R.string.txt_login_google),
            "Existing user",
            "Google_Login",
            "",
        )
    }
}
