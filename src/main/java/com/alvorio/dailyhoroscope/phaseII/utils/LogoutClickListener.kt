/*
 * Hands its activity to LogoutDialogHelper when the dialog button is pressed.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.app.Activity
import android.content.DialogInterface

/**
 * OK of the "account deleted elsewhere" dialog: logs out on this device too.
 */
class LogoutClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No reason is passed, and the progress dialog cannot be cancelled.
        LogoutDialogHelper.showLogoutDialog(activity, "", false)
    }
}
