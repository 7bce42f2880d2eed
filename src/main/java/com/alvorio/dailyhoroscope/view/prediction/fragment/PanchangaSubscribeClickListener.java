/*
 * Each click forwards to the fragment's onSubscriptionClick with the panchanga key, its label and
 * the "subs" type; nothing is stored.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class PanchangaSubscribeClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public PanchangaSubscribeClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubscriptionClick("panchanga", "Panchanga Subscription", "subs");
    }
}
