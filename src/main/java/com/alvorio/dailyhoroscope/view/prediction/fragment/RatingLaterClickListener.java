/*
 * Holds only the Dialog it closes and writes no stored state; leaving that state untouched is what
 * keeps the prompt eligible.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * "Later" on the rating sheet: closes it; the rating stays unset, so the sheet comes back at the
 * next qualifying app open.
 */
public final class RatingLaterClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public RatingLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
