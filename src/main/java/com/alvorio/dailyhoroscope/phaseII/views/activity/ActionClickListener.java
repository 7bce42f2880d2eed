/*
 * One click listener serves three screens, and kind decides how the untyped target is cast and
 * handled: 0 calls exitScreen on a combo product screen, 1 finishes a compatibility web view, and
 * any other value runs the prediction fragment branch. Each branch casts target without a type
 * check, so target must match kind or a ClassCastException is thrown.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.compatibility.CompatibilityWebView;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 and 1 have their own cases and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                ComboProductDetails plog = (ComboProductDetails) target;
                plog.exitScreen();
                return;
            }

            case 1 -> {
                CompatibilityWebView plog = (CompatibilityWebView) target;
                plog.finish();
                return;
            }

            default -> {
                // Switches the prediction view to tomorrow and updates the tab buttons
                DailyPredictionFragment plog = (DailyPredictionFragment) target;
                // Any exception while showing the prediction is caught and printed, so the button
                // restyling below still runs even if the content could not be shown.
                try {
                    // Passes 1 with the day resolved from dayValues[6]; an array with fewer than
                    // seven entries throws here, and the catch below absorbs it.
                    plog.showPrediction(1, plog.resolveDay(plog.dayValues[6]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                plog.highlightTab(plog.tomorrowTab);
                StaticMethods.viewWeightAnimationHelper(plog.todayButton, plog.tomorrowButton);
                // The tomorrow button is given the applegreen colour resource with white text and
                // marked selected, and the today button the btnprediction colour with applegreen
                // text and unselected, so the two always show opposite states.
                com.clevertap.android.sdk.inbox.n.d(plog, R.color.applegreen, plog.tomorrowButton);
                plog.tomorrowButton.setTextColor(androidx.core.content.ContextCompat.getColor(plog.requireContext(), R.color.white));
                plog.tomorrowButton.setSelected(true);
                com.clevertap.android.sdk.inbox.n.d(plog, R.color.btnprediction, plog.todayButton);
                plog.todayButton.setTextColor(androidx.core.content.ContextCompat.getColor(plog.requireContext(), R.color.applegreen));
                plog.todayButton.setSelected(false);
                // Records the click through the fragment's tracker context with four fixed labels.
                MoEngageEventTracker.setButtonClickActions(plog.trackerContext, "Tomorrow's Panchanga", "Your today",
                        "Tomorrow's Prediction", "Subscribe Now");
                return;
            }
        }
    }
}
