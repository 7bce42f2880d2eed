/*
 * Click handler that closes the dialog passed to its constructor. It holds no other state, so each
 * instance serves that one dialog only.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.View;

public final class InfoDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public InfoDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProductDetails.Companion companion;
        companion = ProductDetails.Companion;
        this.dialog.dismiss();
    }
}
