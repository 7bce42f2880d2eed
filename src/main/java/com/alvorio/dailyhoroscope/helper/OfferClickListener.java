/*
 * Receives the result of linking with a Firebase AuthCredential. On success, the Google account's
 * email is sent through updateUserEmail. Any failure, whatever its cause, goes to
 * mergeWithAccounts with the same credential. Both paths carry the profile strings and the
 * progress dialog onward.
 */
package com.alvorio.dailyhoroscope.helper;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/**
 * Linking the guest account with a Google account: once linked, the account's email is sent to
 * the server for this user; when the Google account is already a user of its own, the guest signs
 * in to it and the two are merged.
 */
public final class OfferClickListener implements OnCompleteListener<AuthResult> {
    final HandleAnonymousLogin login;
    final GoogleSignInAccount account;
    final AppCompatActivity activity;
    final String name, dob, tob;
    final ProgressDialog progressDialog;
    /**
     * Kept only for the failure path, where the same credential is reused for the merge.
     */
    final AuthCredential credential;

    public OfferClickListener(HandleAnonymousLogin login, GoogleSignInAccount account, AppCompatActivity activity,
                              String name, String dob, String tob, ProgressDialog progressDialog, AuthCredential credential) {
        this.login = login;
        this.account = account;
        this.activity = activity;
        this.name = name;
        this.dob = dob;
        this.tob = tob;
        this.progressDialog = progressDialog;
        this.credential = credential;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            login.updateUserEmail(account.getEmail(), activity, name, dob, tob, progressDialog);
        } else {
            // The task's exception is not inspected, so a network failure also takes the merge
            // path.
            login.mergeWithAccounts(credential, activity, name, dob, tob, progressDialog);
        }
    }
}
