/*
 * Reads the UserEdit form straight from its views at click time, writes the values into
 * activity.profile and saves it with DatabaseHandler.updateUserDetails. The form closes only when
 * at least one row was updated.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;

/**
 * Saves the edited profile: name, birth date and time, gender, and a newly picked place with its
 * place data; then closes the form. A profile without a name is not saved.
 */
public final class EditSaveClickListener implements View.OnClickListener {
    public final UserEdit activity;

    public EditSaveClickListener(UserEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            // The error text is the field's hint, or "*" when there is none; nothing is saved and
            // the form stays open.
            activity.nameInput.setError(activity.nameInput.getHint() == null ? "*" : activity.nameInput.getHint());
            return;
        }
        activity.profile.setName(name);
        activity.profile.setDob(activity.dobButton.getText().toString());
        activity.profile.setTime(activity.timeButton.getText().toString());
        activity.profile.setGender(((RadioButton) activity.findViewById(R.id.radio_male)).isChecked() ? "Male" : "Female");
        String place = activity.placeButton.getText().toString();
        activity.profile.setPlace(place);
        // Without coordinates, only the place name is updated, and the stored location and place
        // JSON are kept.
        if (activity.placeLatLng != null) {
            AppUtils.savePlaceLocation(place, activity.placeLatLng, activity);
            String json = AppUtils.profileToJson(activity.profile);
            // An empty JSON string leaves the earlier place JSON in place.
            if (!json.isEmpty()) {
                activity.profile.setPlaceJson(json);
            }
        }
        DatabaseHandler db = new DatabaseHandler(activity);
        int rows = db.updateUserDetails(activity.profile);
        db.close();
        // Zero updated rows counts as a failure: the toast is shown and the form stays open for
        // another try.
        if (rows == 0) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
            return;
        }
        activity.finish();
    }
}
