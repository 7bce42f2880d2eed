/*
 * Writes the server's reply to the debug log under the tag "IntentCallback"; String.valueOf turns
 * a failed request (null) into the text "null".
 */
package com.alvorio.dailyhoroscope.Activity;

import android.util.Log;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server's answer to the report of a push's info and intent; only logged.
 */
public final class IntentCallback implements ReportRequestCompleted {
    public final AddOnProducts activity;

    public IntentCallback(AddOnProducts activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        Log.d("IntentCallback", String.valueOf(response));
    }
}
