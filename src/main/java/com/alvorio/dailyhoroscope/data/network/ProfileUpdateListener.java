/*
 * Last step of the linkWithCredentials chain. Once the Firebase profile update finishes, it calls
 * updateUserEmail with the email and dialog held by the parent, or dismisses the dialog if the
 * update failed.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ProfileUpdateListener implements OnCompleteListener<Void> {

    public final LinkCredentialsListener parent;

    public ProfileUpdateListener(LinkCredentialsListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            parent.googleSync.updateUserEmail(parent.email, parent.dialog);
        } else {
            parent.googleSync.dismissProgress(parent.dialog);
        }
    }
}
