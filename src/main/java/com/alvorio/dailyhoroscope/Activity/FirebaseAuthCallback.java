/*
 * Reacts only to a failed sign-in task by closing GoogleLogin's wait dialog and showing the
 * select-account toast. A successful task does nothing here, so nothing in this callback moves on
 * from the login screen.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * The Firebase sign-in with the Google account; on failure the wait ends and the user is asked to
 * pick an account again. (The server registration runs beside it.)
 */
public final class FirebaseAuthCallback implements OnCompleteListener<AuthResult> {
    public final GoogleLogin activity;

    public FirebaseAuthCallback(GoogleLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.select_account, Toast.LENGTH_LONG).show();
        }
    }
}
