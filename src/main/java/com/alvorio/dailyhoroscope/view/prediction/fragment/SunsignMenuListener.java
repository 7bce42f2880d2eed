package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;

/**
 * Toolbar clicks for the sunsign card: help shows entry 3 of "prediction_categories", share
 * sends the sunsign text of dateParts[1].
 */
public final class SunsignMenuListener implements Toolbar.OnMenuItemClickListener {

  public final DailyPredictionFragment fragment;
  public final Toolbar toolbar;

  public SunsignMenuListener(DailyPredictionFragment fragment, Toolbar toolbar) {
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.help: {
        try {
          String description = StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories")
              .getJSONObject(3).getString("description");
          DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, description);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case R.id.share: {
        try {
          fragment.sharePrediction("Sunsign prediction", fragment.getPredictionsForType(fragment.dateParts[1]),
              fragment.getResources().getString(R.string.sunsign), fragment.moonText.isSelected());
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
    return false;
  }
}
