/*
 * Dialog button listener for GetSupportActivity. It closes the dialog, opens the launcher and
 * finishes the support screen. It ignores which button was pressed, so every button wired to it
 * behaves the same.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;

/**
 * OnClickListener that dismisses the dialog and returns to the launcher.
 */
public final class SupportDialogListener implements DialogInterface.OnClickListener {
    public final GetSupportActivity activity;

    public SupportDialogListener(GetSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GetSupportActivity activity = this.activity;
        dialog.dismiss();
        Intent home = new Intent(activity, LauncherActivity.class);
        activity.startActivity(home);
        activity.finish();
    }
}
