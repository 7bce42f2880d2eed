/*
 * Receives the answer to the push-received report; the response is written to the debug log under
 * the "PushReceived" tag, and nothing else uses it.
 */
package com.alvorio.dailyhoroscope;

import android.util.Log;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server's answer to a push-received report; only logged.
 */
public final class PushReceivedCallback implements ReportRequestCompleted {
    public final AppFirebaseMessagingService service;

    public PushReceivedCallback(AppFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void taskCompleted(String response) {
        Log.d("PushReceived", response);
    }
}
