/*
 * Handles the result of signing in with a Google credential. On success, the signed-in user's
 * email is handed to HandleAnonymousLogin.mergeUserEmail along with the profile strings and the
 * still-open progress dialog.
 */
package com.alvorio.dailyhoroscope.helper;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

/**
 * Signed in to the Google account's own user: the server merges the guest into it by email. A
 * failed sign-in ends the wait with a message.
 */
public final class FirstRunShowListener implements OnCompleteListener<AuthResult> {
    final HandleAnonymousLogin login;
    final AppCompatActivity activity;
    final String name, dob, tob;
    final ProgressDialog progressDialog;

    public FirstRunShowListener(HandleAnonymousLogin login, AppCompatActivity activity, String name, String dob, String tob,
                                ProgressDialog progressDialog) {
        this.login = login;
        this.activity = activity;
        this.name = name;
        this.dob = dob;
        this.tob = tob;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // getResult is read only after isSuccessful is true, so a failed task never reaches it.
        FirebaseUser user = task.isSuccessful() ? task.getResult().getUser() : null;
        // An account with no email is treated like a failed sign-in, since the merge is keyed by
        // email.
        if (user == null || user.getEmail() == null) {
            FirstRunHideListener.dismiss(progressDialog);
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog is not closed here; it is passed on with the request.
        login.mergeUserEmail(user.getEmail(), activity, name, dob, tob, progressDialog);
    }
}
