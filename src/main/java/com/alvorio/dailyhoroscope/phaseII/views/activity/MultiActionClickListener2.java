/*
 * One click listener serves three unrelated targets, chosen by the integer action fixed at
 * construction. Action 0 closes a ChooseCompatabilityProfileActivity. Action 1 switches a
 * DailyPredictionFragment to the tomorrow tab and its muhurtha times. Any other value passes the
 * click to a Bank. The target is kept as a plain Object and cast inside each case, so the caller
 * must pair every action with the matching type or the click throws ClassCastException.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;
import com.payu.custombrowser.Bank;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChooseCompatabilityProfileActivity.Companion companion = ChooseCompatabilityProfileActivity.Companion;
                ((ChooseCompatabilityProfileActivity) obj).finish();
                return;
            case 1:
                DailyPredictionFragment dailyPredictionFragment = (DailyPredictionFragment) obj;
                try {
                    // The times come from dateParts[5] with index 1. Any exception while
                    // formatting or showing them is printed and ignored, so the tab restyling
                    // below still runs.
                    dailyPredictionFragment.showMuhurthaTimes(1, dailyPredictionFragment.formatDatePart(dailyPredictionFragment.dateParts[5]));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dailyPredictionFragment.scrollToView(dailyPredictionFragment.dividerE);
                // tomorrowTab becomes the selected tab with applegreen and white text, and
                // luckyDetailText is unselected. This is the mirror of case 1 in
                // LoginClickListener.
                StaticMethods.viewWeightAnimationHelper(dailyPredictionFragment.luckyDetailText, dailyPredictionFragment.tomorrowTab);
                com.clevertap.android.sdk.inbox.n.d(dailyPredictionFragment, R.color.applegreen, dailyPredictionFragment.tomorrowTab);
                dailyPredictionFragment.tomorrowTab.setTextColor(androidx.core.content.ContextCompat.getColor(dailyPredictionFragment.requireContext(), R.color.white));
                dailyPredictionFragment.tomorrowTab.setSelected(true);
                com.clevertap.android.sdk.inbox.n.d(dailyPredictionFragment, R.color.btnprediction, dailyPredictionFragment.luckyDetailText);
                dailyPredictionFragment.luckyDetailText.setTextColor(androidx.core.content.ContextCompat.getColor(dailyPredictionFragment.requireContext(), R.color.applegreen));
                dailyPredictionFragment.luckyDetailText.setSelected(false);
                // The click is logged only after the view has switched.
                MoEngageEventTracker.setButtonClickActions(dailyPredictionFragment.getActivity(), "Tomorrow's Muhurtha", "Your today", "Tomorrow's Prediction", "Subscribe Now");
                return;
            // Every action other than 0 and 1 lands here, so the target must then be a Bank.
            default:
                Bank.r((Bank) obj, view);
                return;
        }
    }
}
