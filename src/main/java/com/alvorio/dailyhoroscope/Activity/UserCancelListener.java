/*
 * Handles the answer to the cancelled-payment request: the response is ignored, and only
 * HowToAvailActivity's shared progress dialog is closed.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server noted the cancelled payment; the wait ends.
 */
public final class UserCancelListener implements ReportRequestCompleted {
    public final HowToAvailActivity activity;

    public UserCancelListener(HowToAvailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // The dialog field is static and may be null or already closed, so dismiss is only called
        // on a dialog that is showing.
        if (HowToAvailActivity.progressDialog != null && HowToAvailActivity.progressDialog.isShowing()) {
            HowToAvailActivity.progressDialog.dismiss();
        }
    }
}
