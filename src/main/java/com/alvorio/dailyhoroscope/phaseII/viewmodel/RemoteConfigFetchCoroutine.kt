/*
 * Configures Firebase Remote Config with default settings and the bundled XML defaults, then
 * fetches with a 100-second minimum fetch interval and hands completion to
 * RemoteConfigActivateListener. Any exception thrown during this setup is swallowed.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.horoscope.hindi.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal class RemoteConfigFetchCoroutine {
    fun run() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig
                .fetch(100L)
                .addOnCompleteListener(RemoteConfigActivateListener(remoteConfig))
        } catch (ignore: Exception) {
        }
    }
}
