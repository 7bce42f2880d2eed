/*
 * Does the same as the refresh listener: each click calls the fragment's openYourOrders, and the
 * listener keeps no state.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public RetryClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openYourOrders();
    }
}
