/*
 * Finishes HowToAvailActivity as soon as its dialog closes, whether the dialog closes by button,
 * by back key or from code.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.DialogInterface;

/**
 * Closes the how-to screen once the purchase's thank-you is dismissed.
 */
public final class SuccessDismissListener implements DialogInterface.OnDismissListener {
    public final HowToAvailActivity activity;

    public SuccessDismissListener(HowToAvailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Finishing here makes the screen go away only after the dialog has gone.
        activity.finish();
    }
}
