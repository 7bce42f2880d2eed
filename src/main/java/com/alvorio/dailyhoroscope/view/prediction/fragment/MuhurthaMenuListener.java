package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;

/**
 * Toolbar clicks for the muhurtha card: help shows entry 7 of "prediction_categories", share
 * sends the muhurtha text of dateParts[5].
 */
public final class MuhurthaMenuListener implements Toolbar.OnMenuItemClickListener {

  public final DailyPredictionFragment fragment;
  public final Toolbar toolbar;

  public MuhurthaMenuListener(DailyPredictionFragment fragment, Toolbar toolbar) {
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.help: {
        try {
          String description = StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories")
              .getJSONObject(7).getString("description");
          DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, description);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case R.id.share: {
        try {
          fragment.sharePrediction("Muhurthas", fragment.getPredictionsForType(fragment.dateParts[5]),
              fragment.getResources().getString(R.string.muhurthahomefrag), fragment.muhurthaTomorrowText.isSelected());
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
    return false;
  }
}
