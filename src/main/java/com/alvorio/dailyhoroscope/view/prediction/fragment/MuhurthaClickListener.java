/*
 * Scrolls the prediction screen to the muhurtha section unless it shows the no-muhurtha message.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.alvorio.horoscope.hindi.R;

public final class MuhurthaClickListener implements View.OnClickListener {
  public final DailyPredictionFragment fragment;

  public MuhurthaClickListener(DailyPredictionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    DailyPredictionFragment fragment = this.fragment;
    // Exact match on the localized string; any other text, even empty, scrolls.
    if (!fragment.dasaTextA.getText().toString().equals(fragment.getResources().getString(R.string.you_have_no_muhurtha))) {
      fragment.scrollToView(fragment.dividerE);
    }
  }
}
