/*
 * Keeps the DailyPredictionFragment it was built with and, on every click, passes three fixed
 * strings to onSubscriptionClick: product key, label and purchase type; nothing is checked or
 * stored here.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

/**
 * Click handler for the muhurtha subscribe button; every tap goes to the fragment's shared
 * subscription flow as a "subs" purchase type.
 */
public final class DasaASubscribeClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public DasaASubscribeClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubscriptionClick("muhurtha", "Muhurtha Subscription", "subs");
    }
}
