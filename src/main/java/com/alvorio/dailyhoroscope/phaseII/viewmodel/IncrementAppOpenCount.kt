/*
 * Adds one to the app_open_count preference by reading it and then writing it back; if the read
 * returns null, the !! throws.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

class IncrementAppOpenCount(private val viewModel: SplashViewModel) {
    suspend fun execute() {
        val appOpenCount = SharedPreferenceMethods.getIntFromSharedPreference(viewModel.context, "app_open_count")
        SharedPreferenceMethods.setIntToSharedPreference(viewModel.context, "app_open_count", appOpenCount!! + 1)
    }
}
