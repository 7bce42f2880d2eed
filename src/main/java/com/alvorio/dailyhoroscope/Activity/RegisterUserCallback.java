/*
 * Handles the registration reply. Success goes to GoogleLogin.loadUserProfiles. Failure closes the
 * wait and shows a network-error toast.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.widget.Toast;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;
import com.alvorio.horoscope.hindi.R;

/**
 * The server's answer to a registration: the user id and stored profiles, which the login screen
 * saves before going home. A failed request ends the wait with a message.
 */
public final class RegisterUserCallback implements ReportRequestCompleted {
    public final GoogleLogin activity;
    public final String email;

    public RegisterUserCallback(GoogleLogin activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void taskCompleted(String response) {
        // Only the failure path dismisses the progress dialog here. On success the dialog is left
        // for the login screen to close.
        if (response == null) {
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
            return;
        }
        activity.loadUserProfiles(response);
    }
}
