/*
 * When the congratulations dialog is dismissed, records false for "shouldShowDialog" in the cart
 * activity's preferences, then calls dismiss on the dialog it holds.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.DialogInterface;

import com.alvorio.dailyhoroscope.data.components.CongratulationsDialog;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;

/**
 * Both the activity, used as the preference context, and the dialog are fixed at construction.
 */
public final class CartDismissListener implements DialogInterface.OnDismissListener {
    public final CartActivity activity;
    public final CongratulationsDialog dialog;

    public CartDismissListener(CartActivity activity, CongratulationsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        SharedPreferenceMethods.setBoolean(activity, "shouldShowDialog", false);
        dialog.dismiss();
    }
}
