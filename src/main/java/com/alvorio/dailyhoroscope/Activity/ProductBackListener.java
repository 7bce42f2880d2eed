/*
 * Sends a tap on ProductPurchase's toolbar arrow to the activity's back handling, so it acts as
 * the system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on ProductPurchase.
 */
public final class ProductBackListener implements View.OnClickListener {
    public final ProductPurchase activity;

    public ProductBackListener(ProductPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
