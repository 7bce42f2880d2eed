/*
 * Dialog button handler on the cart screen that only closes the dialog it is attached to and
 * leaves cart state unchanged.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.DialogInterface;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CartActivity.CartCompanion cartCompanion = CartActivity.Companion;
        dialogInterface.dismiss();
    }
}
