/*
 * Switches the prediction screen to the panchanga section for the seventh date part, scrolls to it
 * and marks the header text as the selected tab.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class SecondTabClickListener implements View.OnClickListener {

  public final DailyPredictionFragment fragment;

  public SecondTabClickListener(final DailyPredictionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    AppCompatActivity activity = DailyPredictionFragment.activity;
    final DailyPredictionFragment fragment = this.fragment;
    fragment.getClass();
    try {
      // A failure loading panchanga data is logged, and the scrolling and restyling still run.
      fragment.showPanchanga(0, fragment.getPredictionsForType(fragment.dateParts[6]));
    } catch (final Exception e2) {
      e2.printStackTrace();
    }
    fragment.scrollToView(fragment.dividerF);
    // The header text becomes selected in white while the tomorrow text reverts to green and
    // unselected; unlike NextTabClickListener, no analytics event is sent.
    StaticMethods.viewWeightAnimationHelper(fragment.panchangaTomorrowText, fragment.headerText);
    com.clevertap.android.sdk.inbox.n.d(fragment, R.color.applegreen, fragment.headerText);
    fragment.headerText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.white));
    fragment.headerText.setSelected(true);
    com.clevertap.android.sdk.inbox.n.d(fragment, R.color.btnprediction, fragment.panchangaTomorrowText);
    fragment.panchangaTomorrowText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.applegreen));
    fragment.panchangaTomorrowText.setSelected(false);
  }
}
