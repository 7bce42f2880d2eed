/*
 * Keeps the DailyPredictionFragment it was built with and, on every click, passes three fixed
 * strings to onSubscriptionClick: product key, label and purchase type; nothing is checked or
 * stored here.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

/**
 * Click handler for the numerology link report button; every tap goes to the fragment's shared
 * purchase flow as a one-time "purchase".
 */
public final class CalendarClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public CalendarClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubscriptionClick("numerology", "Numerology purchase", "purchase");
    }
}
