/*
 * Submits the deletion reason the user typed. The text is trimmed, and only a non-empty result
 * opens the logout dialog with it and closes the reason dialog.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.alvorio.dailyhoroscope.phaseII.utils.LogoutDialogHelper;

/**
 * OnClickListener for Submit button on the reason input dialog.
 */
public final class ReasonSubmitListener implements View.OnClickListener {
    public final EditText reasonInput;
    public final AccountDeletionActivity activity;
    public final AlertDialog dialog;

    public ReasonSubmitListener(EditText reasonInput, AccountDeletionActivity activity, AlertDialog dialog) {
        this.reasonInput = reasonInput;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String reason = kotlin.text.StringsKt.trim((CharSequence) reasonInput.getText().toString()).toString();
        // Whitespace-only input trims to empty, so the click does nothing and the dialog stays
        // open. For example, "  too many ads " is sent as "too many ads".
        if (reason.length() > 0) {
            LogoutDialogHelper.showLogoutDialog(activity, reason, false);
            dialog.dismiss();
        }
    }
}
