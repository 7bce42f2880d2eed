/*
 * Handles the daily prediction toolbar menu. The help item shows a tooltip balloon, anchored on
 * the toolbar, with a description from the app's remote config. The share item shares the
 * Sookshma-Prana prediction. Other items do nothing, and every item gets false back.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ToolbarMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final DailyPredictionFragment fragment;
    public final Toolbar toolbar;

    public ToolbarMenuItemClickListener(DailyPredictionFragment fragment, Toolbar toolbar) {
        this.fragment = fragment;
        this.toolbar = toolbar;
    }

    /**
     * @param item the clicked menu item, help or share
     * @return always false
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.help) {
            JSONArray predictionCategories;
            JSONObject jsonObject = StaticMethods.getAppRemoteConfig();
            try {
                // The description comes from the third entry (index 2) of the
                // "prediction_categories" array. A missing key or a shorter array throws
                // JSONException, which is printed, and no tooltip appears.
                predictionCategories = jsonObject.getJSONArray("prediction_categories");
                String description = predictionCategories.getJSONObject(2).getString("description");
                DailyPredictionFragment.showTooltipBalloon(fragment.getContext(), toolbar, description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.share) {
            try {
                // dateParts[0] picks the Sookshma-Prana predictions, and footerText's selected
                // state is passed as the last argument; any failure is printed.
                fragment.sharePrediction("Sookshma-Prana prediction", fragment.getPredictionsForType(fragment.dateParts[0]),
                        fragment.getResources().getString(R.string.Sookshma_Prana_prediction), fragment.footerText.isSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
