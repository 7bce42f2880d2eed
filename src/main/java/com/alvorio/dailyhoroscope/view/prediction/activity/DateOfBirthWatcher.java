/*
 * Keeps ConfirmProfileActivity's userProfile birth date in step with the date-of-birth field after
 * each edit. It reads the view's text, not the Editable it receives, and sets profileChanged when
 * the new value differs from the stored one.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class DateOfBirthWatcher implements TextWatcher {
    public final ConfirmProfileActivity activity;

    public DateOfBirthWatcher(ConfirmProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String dob = activity.dateOfBirthView.getText().toString();
        // Text still equal to the date_of_birth string counts as no date chosen. It shows a toast,
        // moves focus back to the field and leaves userProfile unchanged.
        if (dob.equals(activity.getResources().getString(R.string.date_of_birth))) {
            StaticMethods.showCustomToast(activity, activity.dateOfBirthView, activity.getResources().getString(R.string.dob_error));
            activity.dateOfBirthView.requestFocus();
        } else {
            // This only ever sets the flag, so editing back to the original date still leaves
            // profileChanged true.
            if (!dob.equals(activity.userProfile.getUserDob())) {
                activity.profileChanged = true;
            }
            activity.userProfile.setUserDob(dob);
        }
    }
}
