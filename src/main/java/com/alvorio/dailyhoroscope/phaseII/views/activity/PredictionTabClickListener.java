/*
 * Click handler with two kinds. Kind 0 reloads the orders list. Any other kind switches the daily
 * prediction fragment to its second tab: it fetches predictions, shows the prediction layout,
 * animates the tab weights and restyles both buttons so the second one is highlighted and
 * selected.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;

public final class PredictionTabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public PredictionTabClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                YourOrdersActivity activity = (YourOrdersActivity) this.target;
                activity.loadOrders();
                return;
            }
            default: {
                DailyPredictionFragment fragment = (DailyPredictionFragment) this.target;
                // A failed fetch is only printed, so the tab still switches and restyles even when
                // loading throws.
                try {
                    // periodNames[4] is the fifth entry; a shorter array throws here, and that
                    // exception is caught below.
                    fragment.fetchPredictions(0, fragment.getPeriodValue(fragment.periodNames[4]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.showView(fragment.predictionLayout);
                StaticMethods.viewWeightAnimationHelper(fragment.firstTabButton, fragment.secondTabButton);
                com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.secondTabButton);
                // requireContext throws if the fragment is no longer attached, so this click must
                // arrive while it is on screen.
                fragment.secondTabButton.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
                // Selected state is set after the colours, one button on and the other off, so
                // exactly one tab reads as selected.
                fragment.secondTabButton.setSelected(true);
                com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.firstTabButton);
                fragment.firstTabButton.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
                fragment.firstTabButton.setSelected(false);
                return;
            }
        }
    }
}
