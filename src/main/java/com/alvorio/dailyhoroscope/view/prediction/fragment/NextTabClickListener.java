/*
 * Handles the next-tab button on the prediction screen: loads today data for the first date part,
 * scrolls to it and marks the footer text as the selected tab.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.horoscope.hindi.R;

public final class NextTabClickListener implements View.OnClickListener {

  public final DailyPredictionFragment fragment;

  public NextTabClickListener(final DailyPredictionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    AppCompatActivity activity = DailyPredictionFragment.activity;
    final DailyPredictionFragment fragment = this.fragment;
    fragment.getClass();
    try {
      // A failure loading the data is only logged; the scroll and restyling below still run.
      fragment.showYourTodayData(1, fragment.getPredictionsForType(fragment.dateParts[0]));
    } catch (final Exception e) {
      e.printStackTrace();
    }
    fragment.scrollToView(fragment.divider);
    // The footer text becomes the selected tab in white, and the sookshma prana text reverts to
    // green and unselected, so just one of the two shows as selected.
    StaticMethods.viewWeightAnimationHelper(fragment.currentSookshmaPranaText, fragment.footerText);
    com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.footerText);
    fragment.footerText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
    fragment.footerText.setSelected(true);
    com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.currentSookshmaPranaText);
    fragment.currentSookshmaPranaText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
    fragment.currentSookshmaPranaText.setSelected(false);
    // Records the click as an analytics event with fixed labels.
    MoEngageEventTracker.setButtonClickActions(fragment.getActivity(), "Next Sookshmaparana", "Your today", "Prediction", "Subscribe Now");
  }
}
