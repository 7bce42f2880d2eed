/*
 * Shared click handler whose target depends on the type code. Type 0 closes the orders screen's
 * report dialog. Type 1 shows the deity at index 4 on the daily prediction screen and switches it
 * to the finance category. Any other code passes the target and clicked view to Bank.m.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.alvorio.horoscope.hindi.R;
import com.payu.custombrowser.Bank;

public final class MultiActionClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((YourOrdersActivity) this.target).reportDialog.dismiss();
                return;
            case 1: {
                DailyPredictionFragment dailyPredictionFragment = (DailyPredictionFragment) this.target;
                AppCompatActivity activity = DailyPredictionFragment.activity;
                try {
                    // deityCodes needs at least five entries. A failure to look up or show the
                    // deity is printed and ignored, so the scroll and restyling below still run.
                    dailyPredictionFragment.showDeityPrediction(1, dailyPredictionFragment.getDeityForCode(dailyPredictionFragment.deityCodes[4]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Scrolls to the divider, then restyles the two category buttons as mirror images:
                // finance becomes selected with white text, health becomes unselected with green
                // text.
                dailyPredictionFragment.scrollToView(dailyPredictionFragment.dividerD);
                StaticMethods.viewWeightAnimationHelper(dailyPredictionFragment.categoryHealthText, dailyPredictionFragment.categoryFinanceText);
                com.clevertap.android.sdk.inbox.n.d(dailyPredictionFragment, R.color.applegreen, dailyPredictionFragment.categoryFinanceText);
                dailyPredictionFragment.categoryFinanceText.setTextColor(androidx.core.content.ContextCompat.getColor(dailyPredictionFragment.requireContext(), R.color.white));
                dailyPredictionFragment.categoryFinanceText.setSelected(true);
                com.clevertap.android.sdk.inbox.n.d(dailyPredictionFragment, R.color.btnprediction, dailyPredictionFragment.categoryHealthText);
                dailyPredictionFragment.categoryHealthText.setTextColor(androidx.core.content.ContextCompat.getColor(dailyPredictionFragment.requireContext(), R.color.applegreen));
                dailyPredictionFragment.categoryHealthText.setSelected(false);
                // Records the click with fixed screen and button labels.
                MoEngageEventTracker.setButtonClickActions(dailyPredictionFragment.getActivity(), "Tomorrow's Deity", "Your today", "Tomorrow's Prediction", "Subscribe Now");
                return;
            }
            default:
                Bank.m((Bank) this.target, view);
                return;
        }
    }
}
