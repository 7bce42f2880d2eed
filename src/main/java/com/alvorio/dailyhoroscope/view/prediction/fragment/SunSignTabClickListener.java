/*
 * Shows today's numerology reading. It calls showNumerology with index 0 and the predictions for
 * dateParts[3], then scrolls to dividerC. It styles descriptionText2 as the selected tab and
 * categoryLoveText as unselected.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class SunSignTabClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public SunSignTabClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // A failure while loading or showing is printed and ignored, so the scroll and
            // restyling below still run.
            fragment.showNumerology(0, fragment.getPredictionsForType(fragment.dateParts[3]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.scrollToView(fragment.dividerC);

        // In every tab listener, the second argument to viewWeightAnimationHelper is the tab being
        // selected and the first is the one being left.
        StaticMethods.viewWeightAnimationHelper(fragment.categoryLoveText,
                fragment.descriptionText2);
        // style the selected tab, then the other one
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.descriptionText2);
        fragment.descriptionText2.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.descriptionText2.setSelected(true);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.categoryLoveText);
        fragment.categoryLoveText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
        fragment.categoryLoveText.setSelected(false);
    }
}
