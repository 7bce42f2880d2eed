/*
 * Configures the shared Firebase Remote Config instance with a minimum fetch interval and the
 * local XML defaults, then starts a fetch that activates the fetched values.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.horoscope.hindi.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FetchRemoteConfig {
    suspend fun execute() {
        try {
            // Any failure is only printed.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // Fetched values may be 100 seconds old.
            settingsBuilder.setMinimumFetchIntervalInSeconds(100L)
            val remoteConfigSettings = settingsBuilder.build()
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // Each of these calls returns a Task that is not awaited, so execute returns before
            // the settings, defaults or fetch have completed.
            remoteConfig.fetchAndActivate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
