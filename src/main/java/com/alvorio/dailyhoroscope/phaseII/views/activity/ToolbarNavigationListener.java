/*
 * A click handler that switches a DailyPredictionFragment's period card to the current tab. It
 * shows the predictions for the fragment's first date part and scrolls to the divider. It then
 * gives currentSookshmaPranaText the selected look and footerText the unselected one.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;

/**
 * The current tab of the Sookshma Prana card: shows the current period and marks the tab
 * selected, the mirror of the fragment's next-period tab. kind is the listener variant the screen
 * asks for; 1 is the only one.
 */
public final class ToolbarNavigationListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final int kind;

    public ToolbarNavigationListener(DailyPredictionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            // A failed load is only logged; the scroll and tab styling still run.
            fragment.showYourTodayData(0, fragment.getPredictionsForType(fragment.dateParts[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.scrollToView(fragment.divider);
        StaticMethods.viewWeightAnimationHelper(fragment.footerText, fragment.currentSookshmaPranaText);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.currentSookshmaPranaText);
        // The current tab gets white text and the selected state. The footer gets the opposite
        // below, so after each click exactly one of the pair looks active.
        fragment.currentSookshmaPranaText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.currentSookshmaPranaText.setSelected(true);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.footerText);
        fragment.footerText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
        fragment.footerText.setSelected(false);
    }
}
