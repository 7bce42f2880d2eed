/*
 * Click handler that forwards a save-button tap to the ConfirmProfileActivity's
 * onSaveProfileClicked and ignores the clicked view.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

public final class ProfileSaveClickListener implements View.OnClickListener {

    public final ConfirmProfileActivity activity;

    public ProfileSaveClickListener(ConfirmProfileActivity confirmProfileActivity) {
        this.activity = confirmProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String tag = ConfirmProfileActivity.TAG;
        this.activity.onSaveProfileClicked();
    }
}
