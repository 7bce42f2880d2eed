/*
 * Dialog button handler that ignores the click; the dialog's own button behaviour still applies.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
