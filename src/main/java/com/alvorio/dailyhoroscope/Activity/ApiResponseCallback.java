/*
 * Handles the single reply the server sends after a new profile is submitted. It closes the wait
 * dialog first, then reads the reply as JSON and chooses between a network-error toast and the
 * home screen. The dialog, context and id are fixed at construction and read once in
 * taskCompleted.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to a new profile (stored locally under profileId). Accepted ("error" 0):
 * the wait ends and the home screen opens; refused or failed: the user is told.
 */
public final class ApiResponseCallback implements ReportRequestCompleted {
    public final ProgressDialog progressDialog;
    public final Context context;
    public final long profileId;

    public ApiResponseCallback(ProgressDialog progressDialog, Context context, long profileId) {
        this.progressDialog = progressDialog;
        this.context = context;
        this.profileId = profileId;
    }

    @Override
    public void taskCompleted(String response) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // dismiss can throw IllegalArgumentException when the dialog's window is no longer
            // attached; it is caught and logged so the reply is still handled.
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        boolean accepted = false;
        if (response != null) {
            try {
                // A missing "error" key counts as 1, so only an explicit 0 is accepted:
                // {"error":0} opens the home screen, while {"error":2} or {} shows the toast. Text
                // that isn't JSON throws and also stays refused.
                accepted = new JSONObject(response).optInt("error", 1) == 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!accepted) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
            return;
        }
        // CLEAR_TOP drops any screens above an existing Horoscope in the task. The current screen
        // is then finished only when the context is an Activity.
        context.startActivity(new Intent(context, Horoscope.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
