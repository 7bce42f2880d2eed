/*
 * Requests the Firebase messaging token only when none is stored under "fcm_token". The
 * asynchronous result is left to FcmTokenListener.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Fetches the FCM registration token if not already saved locally.
 */
internal class FcmTokenFetcher(private val viewModel: SplashViewModel) {

    fun fetch() {
        val savedToken = SharedPreferenceMethods.getFromSharedPreference(viewModel.context, "fcm_token")
        // isBlank treats a whitespace-only saved value as missing too, so the token is requested
        // again.
        if (savedToken.isBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                FcmTokenListener(viewModel)
            )
        }
    }
}
