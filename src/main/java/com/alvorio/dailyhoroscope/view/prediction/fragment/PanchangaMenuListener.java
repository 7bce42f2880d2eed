package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;

/**
 * Toolbar clicks for the panchanga card: help shows entry 8 of "prediction_categories", share
 * sends the panchanga text of dateParts[6].
 */
public final class PanchangaMenuListener implements Toolbar.OnMenuItemClickListener {

  public final DailyPredictionFragment fragment;
  public final Toolbar toolbar;

  public PanchangaMenuListener(DailyPredictionFragment fragment, Toolbar toolbar) {
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.help: {
        try {
          String description = StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories")
              .getJSONObject(8).getString("description");
          DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, description);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case R.id.share: {
        try {
          fragment.sharePrediction("Panchanga", fragment.getPredictionsForType(fragment.dateParts[6]),
              fragment.getResources().getString(R.string.panchangahomefrag), fragment.panchangaTomorrowText.isSelected());
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
    return false;
  }
}
