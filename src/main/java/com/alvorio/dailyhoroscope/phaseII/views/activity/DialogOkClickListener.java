/*
 * Click listener that tells DailyPredictionFragment to scroll to its dividerE view. onClick never
 * reads kind, so every instance, whatever its kind, scrolls to that same view.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;

/**
 * The muhurtha line of the summary strip on the "Your today" screen: scrolls to the muhurtha
 * card. kind is the listener variant the screen asks for; 1 is the only one.
 */
public final class DialogOkClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final int kind;

    public DialogOkClickListener(DailyPredictionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Reads dividerE at click time rather than at construction, so the view the fragment
        // currently holds is used.
        fragment.scrollToView(fragment.dividerE);
    }
}
