/*
 * Handles the Play in-app update check result. An available update that allows the flexible type
 * starts the update flow. Otherwise, an already downloaded update shows the activity's snackbar,
 * and any other state does nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateResultHandler(private val activity: LauncherActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the callback delivers anything other than AppUpdateInfo.
        val result = p1 as AppUpdateInfo
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            try {
                // activity.buttonCount is passed as the request code that the activity will
                // receive for this flow.
                activity.appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, activity, activity.buttonCount)
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is only printed, so no snackbar or retry follows.
                e.printStackTrace()
            }
        } else if (result.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDownloadedSnackbar()
        }
    }
}
