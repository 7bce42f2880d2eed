/*
 * Final step when linking fails in the googleSignIn chain: reports the signed-in account's email
 * to loginResponse, or dismisses the dialog if the sign-in also failed.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class SignInRetryListener implements OnCompleteListener<AuthResult> {

    public final SignInCredentialListener parent;

    public SignInRetryListener(SignInCredentialListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseUser user = task.getResult().getUser();
            // The email comes from the Firebase user, not from the email originally passed in, and
            // it may be null if the account has none.
            parent.googleSync.loginResponse.onLoginResult( user.getEmail());
        } else {
            parent.googleSync.dismissProgress(parent.dialog);
        }
    }
}
