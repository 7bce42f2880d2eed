/*
 * Keeps userProfile's birth time in step with the time-of-birth field of ConfirmProfileActivity. A
 * value still equal to the placeholder string brings a toast and focus. Any other value is turned
 * into 24-hour form, compared with the stored time and saved, setting profileChanged when it
 * differs.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class TimeOfBirthWatcher implements TextWatcher {
    public final ConfirmProfileActivity activity;
    public TimeOfBirthWatcher(ConfirmProfileActivity activity){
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
        try {
            String tof = activity.timeOfBirthView.getText().toString();
            // Matching the time_of_birth string means no time has been picked yet, so nothing is
            // stored.
            if (tof.equals(activity.getResources().getString(R.string.time_of_birth))) {
                StaticMethods.showCustomToast(activity, activity.timeOfBirthView, activity.getResources().getString(R.string.tob_error));
                activity.timeOfBirthView.requestFocus();
            } else {
                // Conversion comes before the comparison, so the stored time and the compared time
                // are both in the 24-hour form from StaticMethods.
                tof = StaticMethods.timeString24HourFormat(tof);
                // A null stored time makes this throw before the new value is saved.
                if (!activity.userProfile.getUserTob().equals(tof)) {
                    activity.profileChanged = true;
                }
                activity.userProfile.setUserTob(tof);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
