/*
 * Dialog click handler for choosing one of the given profiles in ConfirmProfileActivity. It stores
 * the chosen profile and its index on the activity, flags a change of name, refreshes and shows
 * the profile, then dismisses the dialog.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.DialogInterface;

import com.alvorio.dailyhoroscope.model.UserVarients;

import java.util.List;

public final class ProfileSelectDialogListener implements DialogInterface.OnClickListener {

    public final ConfirmProfileActivity activity;
    /**
     * The order must match the dialog items, because the clicked position indexes this list
     * directly.
     */
    public final List profiles;

    public ProfileSelectDialogListener(ConfirmProfileActivity confirmProfileActivity, List list) {
        this.activity = confirmProfileActivity;
        this.profiles = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConfirmProfileActivity confirmProfileActivity = this.activity;
        UserVarients userVarients = confirmProfileActivity.selectedProfile;
        List list = this.profiles;
        // profileChanged is only set to true here. It changes only when an earlier selection with
        // a non-null name exists and the new name differs, and otherwise it keeps its old value.
        if (userVarients != null && userVarients.getUserName() != null && !confirmProfileActivity.selectedProfile.getUserName().equals(((UserVarients) list.get(i)).getUserName())) {
            confirmProfileActivity.profileChanged = true;
        }
        confirmProfileActivity.selectedProfile = (UserVarients) list.get(i);
        confirmProfileActivity.selectedProfileIndex = i;
        // Both selection fields are updated before refreshSelectedProfile and showProfile are
        // called.
        confirmProfileActivity.refreshSelectedProfile();
        confirmProfileActivity.showProfile(confirmProfileActivity.selectedProfile);
        dialogInterface.dismiss();
    }
}
