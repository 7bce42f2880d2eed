/*
 * Receives the answer to a push-token update; the response is written to the debug log under the
 * "TokenUpdate" tag, and nothing else uses it.
 */
package com.alvorio.dailyhoroscope;

import android.util.Log;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server's answer to a refreshed push token; only logged.
 */
public final class TokenUpdateCallback implements ReportRequestCompleted {
    public final AppFirebaseMessagingService service;

    public TokenUpdateCallback(AppFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void taskCompleted(String response) {
        Log.d("TokenUpdate", response);
    }
}
