/*
 * Writes the chosen prediction year into ConfirmProfileActivity's profile place JSON whenever the
 * year spinner's selection changes.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

public final class PredictionYearSelectListener implements AdapterView.OnItemSelectedListener {
    public final ConfirmProfileActivity activity;

    public PredictionYearSelectListener(ConfirmProfileActivity confirmProfileActivity) {
        this.activity = confirmProfileActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ConfirmProfileActivity confirmProfileActivity = this.activity;
        // Invalid or missing place JSON makes the update fail silently, leaving the profile
        // untouched.
        try {
            String userPlaceJson = confirmProfileActivity.userProfile.getUserPlaceJson();
            JSONObject placeJson = new JSONObject(userPlaceJson);
            // The year is stored as the spinner item's string under "prediction_year", replacing
            // any earlier value while other keys are kept.
            placeJson.put("prediction_year", confirmProfileActivity.predictionYearSpinner.getSelectedItem().toString());
            String updatedJson = placeJson.toString();
            confirmProfileActivity.userProfile.setUserPlaceJson(updatedJson);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
