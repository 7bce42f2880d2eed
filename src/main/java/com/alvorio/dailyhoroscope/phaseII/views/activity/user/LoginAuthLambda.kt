package com.alvorio.dailyhoroscope.phaseII.views.activity.user

class LoginAuthLambda(
    private val activity: LoginActivity,
    private val updateLanguage: Boolean
) {
    fun run() {
        // Passing the activity as the listener's owner scopes the callback to its lifecycle, so it
        // is dropped once the activity stops. Throws if firebaseAuth was never set.
        activity.firebaseAuth!!.signInAnonymously()
            .addOnCompleteListener(activity, LoginSignInCompleteListener(activity, updateLanguage))
    }
}
