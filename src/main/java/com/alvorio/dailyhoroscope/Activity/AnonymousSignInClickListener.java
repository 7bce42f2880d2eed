/*
 * Button handler that only forwards the click to GoogleLogin.signInAnonymously, ignoring the
 * clicked view.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * Goes on as a guest (an anonymous Firebase user).
 */
public final class AnonymousSignInClickListener implements View.OnClickListener {
    public final GoogleLogin activity;

    public AnonymousSignInClickListener(GoogleLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.signInAnonymously();
    }
}
