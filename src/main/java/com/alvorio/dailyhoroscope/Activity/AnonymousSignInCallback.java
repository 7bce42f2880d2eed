/*
 * Completion listener for anonymous Firebase sign-in. On success it calls GoogleLogin.registerUser
 * with null for the email. On failure it closes the progress dialog and shows the network error
 * toast.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * A guest signed in: registers the install with the server, without an email. A failed sign-in
 * ends the wait with a message.
 */
public final class AnonymousSignInCallback implements OnCompleteListener<AuthResult> {
    public final GoogleLogin activity;

    public AnonymousSignInCallback(GoogleLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.registerUser(null);
        } else {
            // Every failure cause gets the same network error message.
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }
}
