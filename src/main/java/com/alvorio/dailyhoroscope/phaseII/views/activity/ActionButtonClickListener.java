/*
 * Every click, whatever the view, goes to the stored fragment's onSubscriptionClick with the same
 * three fixed strings. The listener holds the fragment strongly for as long as the view keeps this
 * listener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;

/**
 * The muhurtha link report button of the "Your today" screen: starts the one-time muhurtha
 * purchase. kind is the listener variant the screen asks for; 1 is the only one.
 */
public final class ActionButtonClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final int kind;

    public ActionButtonClickListener(DailyPredictionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubscriptionClick("muhurtha", "Muhurtha purchase", "purchase");
    }
}
