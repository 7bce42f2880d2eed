/*
 * Each click forwards to onSubscriptionClick with the sun sign key, its label and the "subs" type,
 * like the other subscribe listeners.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class SunSignSubscribeClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public SunSignSubscribeClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubscriptionClick("sun_sign_prediction", "Sunsign Subscription", "subs");
    }
}
