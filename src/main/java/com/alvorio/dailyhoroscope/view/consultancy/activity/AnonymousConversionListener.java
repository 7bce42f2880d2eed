/*
 * Reports to Firebase Analytics that an anonymous account was converted, logging one fixed event
 * each time the GoogleSync login callback delivers a result.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.os.Bundle;

import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnonymousConversionListener implements GoogleSync.LoginResponseListener {

    public final FirebaseAnalytics analytics;
    public AnonymousConversionListener(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onLoginResult(String userId) {
        // The bundle carries only a fixed item name, and the received user id is not added, so
        // every conversion logs the same parameters.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account");
        analytics.logEvent("anonymous_to_google_converted", params);
    }
}
