/*
 * Handles the moonsign prediction toolbar menu: help shows a tooltip taken from remote config, and
 * share sends the moonsign predictions. It can also forward a deferred Firebase provider to both
 * held objects.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoonsignMenuListener implements Toolbar.OnMenuItemClickListener, Deferred.DeferredHandler {

  /**
   * Typed as Object. handle needs both fields to implement Deferred.DeferredHandler, while
   * onMenuItemClick needs a DailyPredictionFragment and a Toolbar, so a mismatch throws
   * ClassCastException.
   */
  public final Object fragment;
  public final Object toolbar;

  public MoonsignMenuListener(Object o, Object o1) {
    this.fragment = o;
    this.toolbar = o1;
  }

  @Override
  public final void handle(Provider provider) {
    ((Deferred.DeferredHandler) MoonsignMenuListener.this.fragment).handle(provider);
    ((Deferred.DeferredHandler) MoonsignMenuListener.this.toolbar).handle(provider);
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    final DailyPredictionFragment fragment = (DailyPredictionFragment) MoonsignMenuListener.this.fragment;
    final Toolbar toolbar = (Toolbar) MoonsignMenuListener.this.toolbar;
    AppCompatActivity activity = DailyPredictionFragment.activity;
    fragment.getClass();
    switch (menuItem.getItemId()) {
      case R.id.help: {
        final JSONObject appRemoteConfig = StaticMethods.getAppRemoteConfig();
        try {
          // Reads the description of element 4 of prediction_categories; a missing array, index or
          // key is caught and logged, and no tooltip appears.
          final String string = appRemoteConfig.getJSONArray("prediction_categories").getJSONObject(4).getString("description");
          DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, string);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case R.id.share: {
        try {
          // The last argument passes the ascendant text's selected state; any exception while
          // building or sharing is logged.
          fragment.sharePrediction("Moonsign prediction", fragment.getPredictionsForType(fragment.dateParts[2]), fragment.getResources().getString(R.string.Moonsign_prediction), fragment.ascendantText.isSelected());
        } catch (final Exception o2) {
          o2.printStackTrace();
        }
        break;
      }
    }
    // Returns false for every item, including unmatched ids, so the click is never reported as
    // handled.
    return false;
  }
}
