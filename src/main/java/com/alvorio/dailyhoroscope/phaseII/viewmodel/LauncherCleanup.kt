/*
 * Resets leftover purchase state when the launcher starts. clean() enables a connection-state
 * monitor on the view model's context, blanks the selected-service fields, sets OPTED_PROFILE to 0
 * and removes the paymentStartedFrom preference. Any exception is swallowed, so a failing step
 * silently skips every step after it.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.data.utilities.ConnectionStateMonitor
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables

class LauncherCleanup(
    private val viewModel: LauncherViewModel
) {
    suspend fun clean() {
        try {
            val connectionStateMonitor = ConnectionStateMonitor()
            connectionStateMonitor.enable(viewModel.context)
            // The four service fields are cleared together only when an id is set; with an empty
            // id they are left as they are.
            if (CurrentSelectedStaticVariables.serviceId != "") {
                CurrentSelectedStaticVariables.serviceId = ""
                CurrentSelectedStaticVariables.serviceName = ""
                CurrentSelectedStaticVariables.servicePrice = ""
                CurrentSelectedStaticVariables.serviceSku = ""
            }
            UserVarients.OPTED_PROFILE = 0
            SharedPreferenceMethods.removeSharedPreference(
                viewModel.context,
                "paymentStartedFrom"
            )
        } catch (e: Exception) {
            // cleanup failures are ignored
        }
    }
}
