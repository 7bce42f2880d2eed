/*
 * One class serves every prediction card, and the constructor arguments choose the card.
 * categoryIndex selects the entry in the remote config array, datePartIndex selects the entry in
 * fragment.dateParts, titleRes supplies the shared heading, and tomorrowView supplies the day
 * flag.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;

/**
 * Toolbar clicks for a prediction card (sunsign, mantra, muhurtha, panchanga): help shows the
 * card's entry of "prediction_categories", share sends the card's text of dateParts, with the
 * tomorrow view telling which day is shown.
 */
public final class PredictionCardMenuListener implements Toolbar.OnMenuItemClickListener {

  public final DailyPredictionFragment fragment;
  public final Toolbar toolbar;
  public final int categoryIndex;
  public final String shareTitle;
  public final int datePartIndex;
  public final int titleRes;
  public final View tomorrowView;

  public PredictionCardMenuListener(DailyPredictionFragment fragment, Toolbar toolbar, int categoryIndex,
      String shareTitle, int datePartIndex, int titleRes, View tomorrowView) {
    this.fragment = fragment;
    this.toolbar = toolbar;
    this.categoryIndex = categoryIndex;
    this.shareTitle = shareTitle;
    this.datePartIndex = datePartIndex;
    this.titleRes = titleRes;
    this.tomorrowView = tomorrowView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.help: {
        try {
          // A missing array, index or "description" key throws JSONException, which is only
          // logged, and no tooltip is shown.
          String description = StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories")
              .getJSONObject(categoryIndex).getString("description");
          DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, description);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case R.id.share: {
        try {
          // tomorrowView.isSelected() is read at tap time, so the share matches whichever tab is
          // current. Any failure, including a datePartIndex outside dateParts, is only logged.
          fragment.sharePrediction(shareTitle, fragment.getPredictionsForType(fragment.dateParts[datePartIndex]),
              fragment.getResources().getString(titleRes), tomorrowView.isSelected());
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
    // Returning false leaves the item unconsumed for both handled ids, and ids other than help and
    // share also reach this line.
    return false;
  }
}
