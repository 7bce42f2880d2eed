/*
 * Handles the server reply to the payment-cancel feedback sent by FeedbackSubmitListener. A reply
 * that parses as JSON with a message field has that message shown as a toast, and PaymentFailed is
 * then finished and replaced by LauncherActivity. A reply that is not JSON or lacks the field only
 * prints a stack trace and leaves the screen open, and network errors are likewise only printed.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackResponseListener implements VolleyDataListener {

    public final PaymentFailed paymentFailed;

    public FeedbackResponseListener(PaymentFailed paymentFailed) {
        this.paymentFailed = paymentFailed;
    }

    @Override
    public final void OnServerDataCompleted(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String responseMessage = json.getString("message");
            Toast.makeText(paymentFailed, responseMessage, Toast.LENGTH_SHORT).show();
            paymentFailed.finish();
            Intent intent = new Intent(paymentFailed, LauncherActivity.class);
            paymentFailed.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void OnErrorReturned(VolleyError error) {
        error.printStackTrace();
    }
}
