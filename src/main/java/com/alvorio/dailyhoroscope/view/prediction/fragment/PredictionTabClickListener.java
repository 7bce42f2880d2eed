/*
 * Switches the sun sign card to today's prediction. It fills the card with index 0, scrolls to
 * dividerA, and styles currentSunSignText as the selected tab and moonText as unselected.
 * TomorrowSunSignClickListener does the reverse with index 1.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class PredictionTabClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public PredictionTabClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // dateParts[1] selects the sun sign predictions; any exception is only printed, so the
            // scroll and tab styling below run even when loading fails.
            fragment.showSunsignData(0, fragment.getPredictionsForType(fragment.dateParts[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.scrollToView(fragment.dividerA);
        StaticMethods.viewWeightAnimationHelper(fragment.moonText,
                fragment.currentSunSignText);
        // style the selected tab, then the other one
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.currentSunSignText);
        fragment.currentSunSignText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.currentSunSignText.setSelected(true);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.moonText);
        fragment.moonText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
        fragment.moonText.setSelected(false);
    }
}
