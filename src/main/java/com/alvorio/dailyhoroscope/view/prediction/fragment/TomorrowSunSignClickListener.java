/*
 * Switches the sun sign card to tomorrow. showSunsignData gets index 1 and the dateParts[1]
 * predictions, and the view scrolls to dividerA. moonText becomes the selected tab and
 * currentSunSignText unselected, and a button-click event is logged. PredictionTabClickListener
 * reverses these steps with index 0.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.horoscope.hindi.R;

public final class TomorrowSunSignClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public TomorrowSunSignClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Any failure is printed and ignored, so the rest of the click still runs.
            fragment.showSunsignData(1, fragment.getPredictionsForType(fragment.dateParts[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.scrollToView(fragment.dividerA);
        StaticMethods.viewWeightAnimationHelper(fragment.currentSunSignText,
                fragment.moonText);

        // style the selected tab, then the other one
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.moonText);
        fragment.moonText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.moonText.setSelected(true);
        com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.currentSunSignText);
        fragment.currentSunSignText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
        fragment.currentSunSignText.setSelected(false);
        // Logged on every click, even when the prediction failed to load.
        MoEngageEventTracker.setButtonClickActions(fragment.getActivity(), "Tomorrow's SunSign", "Your today", "Tomorrow's Prediction", "Subscribe Now");
    }
}
