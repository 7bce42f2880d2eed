/*
 * Each click forwards to the fragment's onSubscriptionClick with the moon sign key, its label and
 * the "purchase" type, not the "subs" type the subscribe listeners pass.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class MoonSignPurchaseClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public MoonSignPurchaseClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubscriptionClick("moon_sign_prediction", "Moonsign purchase", "purchase");
    }
}
