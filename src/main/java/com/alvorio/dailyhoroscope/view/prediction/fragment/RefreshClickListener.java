/*
 * Each click asks the daily prediction fragment to open the user's orders through openYourOrders;
 * no state is kept.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public RefreshClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openYourOrders();
    }
}
