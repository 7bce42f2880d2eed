package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.google.android.gms.tasks.Tasks

class FetchRemoteConfig {
    suspend fun execute() {
        try {
            // Calls go through short single-letter Firebase Remote Config members; any failure is
            // only printed.
            val remoteConfig = com.google.firebase.remoteconfig.f.e()
            val settingsBuilder = com.google.firebase.remoteconfig.g.a()
            // Sets the numeric value 100 on the settings builder.
            settingsBuilder.a(100L)
            val remoteConfigSettings = com.google.firebase.remoteconfig.g(settingsBuilder)
            // Apply the settings on the remote config's executor
            val applySettings = com.google.firebase.remoteconfig.d(remoteConfig, remoteConfigSettings)
            Tasks.call(remoteConfig.c, applySettings)
            remoteConfig.h()
            remoteConfig.b()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
