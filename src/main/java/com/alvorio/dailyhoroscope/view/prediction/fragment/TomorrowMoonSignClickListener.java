/*
 * Switches the moon sign card to tomorrow's prediction. It fills the card with index 1 from
 * dateParts[2] and scrolls to dividerB. It styles ascendantText as selected and
 * currentMoonSignText as unselected, then logs a button-click event. It reverses what
 * MoonSignTabClickListener sets up.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.horoscope.hindi.R;

public final class TomorrowMoonSignClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public TomorrowMoonSignClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Loading errors are only printed, so the scroll, restyling and event below still
            // happen.
            fragment.showMoonsignPrediction(1, fragment.getPredictionsForType(fragment.dateParts[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.scrollToView(fragment.dividerB);
        StaticMethods.viewWeightAnimationHelper(fragment.currentMoonSignText,
                fragment.ascendantText);

        // style the selected tab, then the other one
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.ascendantText);
        fragment.ascendantText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.ascendantText.setSelected(true);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.currentMoonSignText);
        fragment.currentMoonSignText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
        fragment.currentMoonSignText.setSelected(false);
        // The event is logged on every click, after styling, whether or not the prediction loaded.
        MoEngageEventTracker.setButtonClickActions(fragment.getActivity(), "Tomorrow's MoonSign", "Your today", "Tomorrow's Prediction", "Subscribe Now");
    }
}
