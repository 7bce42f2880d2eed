/*
 * Skips the reason step of account deletion. It opens the logout dialog with an empty reason, then
 * dismisses the reason dialog it was given.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.AlertDialog;
import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.utils.LogoutDialogHelper;

/**
 * OnClickListener that continues without a reason and dismisses the dialog.
 */
public final class CancelDeletionListener implements View.OnClickListener {
    public final AccountDeletionActivity activity;
    public final AlertDialog dialog;

    public CancelDeletionListener(AccountDeletionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Makes the same call as ReasonSubmitListener; the two paths differ only in the reason
        // text.
        LogoutDialogHelper.showLogoutDialog(activity, "", false);
        dialog.dismiss();
    }
}
