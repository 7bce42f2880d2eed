/*
 * Keeps ConfirmProfileActivity's place-of-birth field in step with its profile object as the user
 * edits it.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class PlaceOfBirthWatcher implements TextWatcher {
    public final ConfirmProfileActivity activity;

    public PlaceOfBirthWatcher(ConfirmProfileActivity confirmProfileActivity) {
        this.activity = confirmProfileActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ConfirmProfileActivity activity = this.activity;
        String positivePlaceOfBirth = activity.placeOfBirthText.getText().toString();
        // Text equal to the place_of_birth prompt string counts as not filled in: a pob_error
        // toast is shown beside the field, focus returns to it, and the profile is left unchanged.
        if (positivePlaceOfBirth.equals(activity.getResources().getString(R.string.place_of_birth))) {
            StaticMethods.showCustomToast(activity, activity.placeOfBirthText,
                    activity.getResources().getString(R.string.pob_error));
            activity.placeOfBirthText.requestFocus();
        } else {
            // This watcher only ever sets isProfileEdited to true; typing the saved value back
            // does not reset it.
            if (!positivePlaceOfBirth.equals(activity.userProfile.getUserPob())) {
                activity.isProfileEdited = true;
            }
            activity.userProfile.setUserPob(positivePlaceOfBirth);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
