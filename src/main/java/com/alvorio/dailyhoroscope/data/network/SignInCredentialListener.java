/*
 * Completion step for googleSignIn, holding the same values as LinkCredentialsListener but
 * continuing differently. After a successful link and profile update, SignInProfileUpdateListener
 * reports the email straight to loginResponse with no server call. After a failed link,
 * SignInRetryListener reports the email of the account signed in with the credential.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.app.ProgressDialog;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * On a successful link, updates the user's display name and photo; otherwise
 * retries by signing in directly with the credential.
 */
public final class SignInCredentialListener implements OnCompleteListener<AuthResult> {

    public final GoogleSync googleSync;
    public final String displayName;
    public final Uri photoUri;
    public final String email;
    public final ProgressDialog dialog;
    public final AuthCredential credential;

    public SignInCredentialListener(GoogleSync googleSync, String displayName,  Uri photoUri, String email,  ProgressDialog dialog, GoogleAuthCredential credential) {
        this.googleSync = googleSync;
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.email = email;
        this.dialog = dialog;
        this.credential = credential;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseUser user = task.getResult().getUser();
            // The booleans are true when the name or photo is null; unlike the link chain, success
            // here never reaches updateUserEmail.
            user.updateProfile(new UserProfileChangeRequest(this.displayName, photoUri != null ? photoUri.toString() : null, displayName == null, photoUri == null)).addOnCompleteListener(new SignInProfileUpdateListener(this));
        } else {
            // The retry listener is tied to the activity held by GoogleSync, so Firebase drops it
            // once that activity stops.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(googleSync.mActivity, new SignInRetryListener(this));
        }
    }
}
