/*
 * Click handler that closes a screen. Type 0 asks the product details screen to exit through its
 * own method, and any other type finishes the activity that hosts the target view. The target must
 * match the type, or the cast throws.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public SubscriptionClickListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ProductDetails productDetails = (ProductDetails) this.target;
                ProductDetails.Companion companion = ProductDetails.Companion;
                productDetails.exitScreen();
                return;
            }
            default:
                ((Activity) ((View) this.target).getContext()).finish();
                return;
        }
    }
}
