/*
 * Tracks the gender picked in ConfirmProfileActivity's spinner. It writes the choice to a static
 * field and flags a change when the choice differs from the stored profile.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alvorio.horoscope.hindi.R;

/**
 * OnItemSelectedListener for gender spinner.
 */
public final class GenderSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ConfirmProfileActivity activity;

    public GenderSelectionListener(ConfirmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the spinner itself rather than the position argument. The value goes into a static
        // field, so it outlives this activity instance.
        ConfirmProfileActivity.selectedGender = activity.genderSpinner.getSelectedItem().toString();
        // genderChanged is only ever set to true here. Picking the original gender again after a
        // change leaves the flag on.
        if (!ConfirmProfileActivity.selectedGender.equals(activity.userProfile.getUserGender())) {
            activity.genderChanged = true;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the placeholder text is stored, so later code sees the prompt
        // string rather than a gender.
        ConfirmProfileActivity.selectedGender = activity.getResources().getString(R.string.select_gender);
    }
}
