/*
 * Each click starts the fragment's subscription flow for the "sookshma_predictions" key, with its
 * label and the "subs" type.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class SookshmaPranaSubscribeClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public SookshmaPranaSubscribeClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubscriptionClick("sookshma_predictions", "SookshmaPrana Subscription", "subs");
    }
}
