/*
 * Click handler that closes the PdfActivity it was built with and replaces the default exit
 * animation with a scale and translate pair.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.Activity;
import android.view.View;

import com.alvorio.horoscope.hindi.R;

public final class PdfCloseClickListener implements View.OnClickListener {

    public final PdfActivity activity;

    public PdfCloseClickListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity closingActivity = this.activity;
        closingActivity.finish();
        // Calling this right after finish() applies the animations to the closing transition.
        closingActivity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
