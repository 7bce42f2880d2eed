/*
 * Logs a fixed analytics event when run, recording that linking an anonymous login failed; as a
 * Runnable it can be handed to any code that takes a no-argument callback.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LinkGoogleFailedListener implements Runnable {

    public final FirebaseAnalytics analytics;
    public LinkGoogleFailedListener(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void run() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "link with google failed");
        analytics.logEvent("anonymous_login_linking_failed", params);
    }
}
