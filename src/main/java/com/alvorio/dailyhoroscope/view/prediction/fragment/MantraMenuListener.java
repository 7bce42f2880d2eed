package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;

/**
 * Toolbar clicks for the mantra card: help shows entry 6 of "prediction_categories", share
 * sends the mantra text of dateParts[4].
 */
public final class MantraMenuListener implements Toolbar.OnMenuItemClickListener {

  public final DailyPredictionFragment fragment;
  public final Toolbar toolbar;

  public MantraMenuListener(DailyPredictionFragment fragment, Toolbar toolbar) {
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.help: {
        try {
          String description = StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories")
              .getJSONObject(6).getString("description");
          DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, description);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case R.id.share: {
        try {
          fragment.sharePrediction("Manthra", fragment.getPredictionsForType(fragment.dateParts[4]),
              fragment.getResources().getString(R.string.manthrahomefrag), fragment.categoryFinanceText.isSelected());
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
    return false;
  }
}
