/*
 * Starts Google sign-in through GoogleLogin.startGoogleSignIn when the button is tapped.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * Signs in with a Google account.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final GoogleLogin activity;

    public SignInClickListener(GoogleLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startGoogleSignIn();
    }
}
