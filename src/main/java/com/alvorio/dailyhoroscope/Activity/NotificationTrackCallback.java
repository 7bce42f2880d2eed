/*
 * Takes the reply to the report of an opened notification and writes it to the debug log. Nothing
 * on screen changes.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.util.Log;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server's answer to the report of an opened notification; only logged.
 */
public final class NotificationTrackCallback implements ReportRequestCompleted {
    public final NotificationActionActivity activity;

    public NotificationTrackCallback(NotificationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // String.valueOf turns a null reply into the text "null", so a failed request is still
        // logged and nothing is thrown.
        Log.d("NotificationTrack", String.valueOf(response));
    }
}
