package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.IntentSender

class AppUpdateResultHandler(private val activity: LauncherActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException for any other type, so only the update-info result
        // may be passed here.
        val result = p1 as com.google.android.play.core.appupdate.a
        if (result.a == 2 && result.a(com.google.android.play.core.appupdate.c.c()) != null) {
            try {
                activity.appUpdateManager.e(result, activity, activity.buttonCount)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else if (result.b == 11) {
            // Reached only when the first condition fails and install status is 11.
            activity.showUpdateDownloadedSnackbar()
        }
    }
}
