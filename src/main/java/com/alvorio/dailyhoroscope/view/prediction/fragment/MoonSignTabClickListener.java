/*
 * Switches the moon sign card to today's prediction. It fills the card, scrolls to dividerB, and
 * styles currentMoonSignText as the selected tab and ascendantText as unselected.
 * TomorrowMoonSignClickListener does the mirror image with index 1 and the two text views swapped.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class MoonSignTabClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public MoonSignTabClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Index 0 picks today, and dateParts[2] chooses the moon sign data; any failure is
            // only printed, so the scrolling and tab styling below still happen.
            fragment.showMoonsignPrediction(0, fragment.getPredictionsForType(fragment.dateParts[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.scrollToView(fragment.dividerB);
        StaticMethods.viewWeightAnimationHelper(fragment.ascendantText,
                fragment.currentMoonSignText);
        // style the selected tab, then the other one
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.currentMoonSignText);
        fragment.currentMoonSignText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.currentMoonSignText.setSelected(true);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.ascendantText);
        fragment.ascendantText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
        fragment.ascendantText.setSelected(false);
    }
}
