/*
 * Maps the toggled switch's view id to the preference key of its category, stores the new state
 * there as the text "true" or "false", and then runs the topic subscription pass of the settings
 * screen again.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.widget.CompoundButton;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

/**
 * A prediction switch: its notification status is stored under the prediction's key and the topics
 * are subscribed again, since they depend on whether any prediction is on.
 */
public final class PredictionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public PredictionCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        String key;
        if (id == R.id.sookshma_prediction) {
            key = "sookshma_predictions";
        } else if (id == R.id.sunsign_prediction) {
            key = "sun_sign_prediction";
        } else if (id == R.id.moonsign_prediction) {
            key = "moon_sign_prediction";
        } else if (id == R.id.numerology) {
            key = "numerology";
        } else if (id == R.id.muhurtha) {
            key = "muhurtha";
        } else if (id == R.id.manthra) {
            key = "mantra";
        } else if (id == R.id.panchange) {
            key = "panchanga";
        } else {
            // A button with any other id stops here: nothing is stored and no subscription call is
            // made.
            return;
        }
        StaticMethods.setNotificationStatus(activity, key, isChecked ? "true" : "false");
        // Runs only after the status is stored, so the subscription pass works from the changed
        // state.
        SettingsActivity.subscribeNotificationTopics(activity, false);
    }
}
