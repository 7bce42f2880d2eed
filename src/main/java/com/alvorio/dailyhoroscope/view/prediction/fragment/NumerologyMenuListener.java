/*
 * Handles the numerology prediction toolbar menu, with help showing a remote-config tooltip and
 * share sending numerology predictions.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class NumerologyMenuListener implements Toolbar.OnMenuItemClickListener {

  public final DailyPredictionFragment fragment;
  public final Toolbar toolbar;

  public NumerologyMenuListener(DailyPredictionFragment fragment, Toolbar toolbar) {
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    Toolbar toolbar = this.toolbar;
    AppCompatActivity activity = DailyPredictionFragment.activity;
    DailyPredictionFragment fragment = this.fragment;
    fragment.getClass();
    switch (menuItem.getItemId()) {
      case R.id.help: {
        final JSONObject appRemoteConfig = StaticMethods.getAppRemoteConfig();
        try {
          // Uses element 5 of prediction_categories; a missing array, index or key is caught and
          // logged, so no tooltip appears.
          final String string = appRemoteConfig.getJSONArray("prediction_categories").getJSONObject(5).getString("description");
          DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, string);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case R.id.share: {
        try {
          // Shares predictions for dateParts[3]; the last argument is the love category text's
          // selected state, and failures are only logged.
          fragment.sharePrediction("Numerology prediction", fragment.getPredictionsForType(fragment.dateParts[3]), fragment.getResources().getString(R.string.Numerology_prediction), fragment.categoryLoveText.isSelected());
        } catch (final Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
    // Always returns false, so the click is not reported as consumed, even for unmatched items.
    return false;
  }
}
