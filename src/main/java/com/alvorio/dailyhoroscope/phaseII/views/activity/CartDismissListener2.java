/*
 * Dialog dismiss listener whose callback does nothing, so dismissing runs no extra work.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.DialogInterface;

public final class CartDismissListener2 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
