/*
 * Handles a tap on the numerology card in a fixed order. It loads the prediction text for
 * dateParts[3] into the card as day 1 and scrolls to dividerC. It then restyles the two tab views
 * so categoryLoveText becomes selected and descriptionText2 deselected, and finally logs the tap
 * through MoEngageEventTracker.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.horoscope.hindi.R;

/**
 * The tomorrow tab of the numerology card: shows tomorrow's numerology and marks the tab selected.
 * kind is the listener variant the fragment asks for; 0 is the only one.
 */
public final class LoveClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final int kind;

    public LoveClickListener(DailyPredictionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        try {
            // A failed load is only logged; the scroll and tab styling still run.
            fragment.showNumerology(1, fragment.getPredictionsForType(fragment.dateParts[3]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.scrollToView(fragment.dividerC);
        StaticMethods.viewWeightAnimationHelper(fragment.descriptionText2, fragment.categoryLoveText);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.categoryLoveText);
        fragment.categoryLoveText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.categoryLoveText.setSelected(true);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.descriptionText2);
        // Colours and selection are set in mirror pairs, white on the selected categoryLoveText
        // and applegreen on the deselected descriptionText2, so after this click only one tab
        // shows as selected.
        fragment.descriptionText2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
        fragment.descriptionText2.setSelected(false);
        MoEngageEventTracker.setButtonClickActions(fragment.getActivity(), "Tomorrow's Numerology", "Your today", "Tomorrow's Prediction", "Subscribe Now");
    }
}
