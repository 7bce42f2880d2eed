/*
 * Completion step for linkWithCredentials. It copies the GoogleSync instance, profile data, dialog
 * and credential into fields so the next step can continue the chain. A successful profile update
 * goes on through ProfileUpdateListener to updateUserEmail.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.app.ProgressDialog;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * On a successful link, updates the user's display name and photo; otherwise
 * falls back to signing in with the credential and merging accounts.
 */
public final class LinkCredentialsListener implements OnCompleteListener<AuthResult> {

    public final GoogleSync googleSync;
    public final String displayName;
    public final Uri photoUri;
    public final String email;
    public final ProgressDialog dialog;
    public final AuthCredential credential;

    public LinkCredentialsListener(GoogleSync googleSync, String displayName,  Uri photoUri, String email,  ProgressDialog dialog, GoogleAuthCredential credential) {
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
            // The two booleans are true when the name or photo is null, and the photo is passed as
            // a string; the update result goes to ProfileUpdateListener, which reads this object's
            // fields.
            user.updateProfile(new UserProfileChangeRequest(this.displayName, photoUri != null ? photoUri.toString() : null, displayName == null, photoUri == null)).addOnCompleteListener(new ProfileUpdateListener(this));
        } else {
            // Any failed link ends in mergeWithAccounts with the same credential and dialog.
            googleSync.mergeWithAccounts(credential, dialog);
        }
    }
}
