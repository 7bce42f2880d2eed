/*
 * Reports the email passed into googleSignIn to loginResponse once the profile update succeeds, or
 * dismisses the dialog if the update failed.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignInProfileUpdateListener implements OnCompleteListener<Void> {

    public final SignInCredentialListener parent;

    public SignInProfileUpdateListener(SignInCredentialListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Both branches report the same email, so the pattern match does not change the
            // result.
            if (parent.email.matches(parent.googleSync.emailPattern)) {
                parent.googleSync.loginResponse.onLoginResult(parent.email);
            } else {
                parent.googleSync.loginResponse.onLoginResult(parent.email);
            }
        } else {
            parent.googleSync.dismissProgress(parent.dialog);
        }
    }
}
