/*
 * Checks the name field of ConfirmProfileActivity after each edit and copies valid names into
 * userProfile. Empty text and names that StaticMethods.isValidName rejects each get their own
 * toast and pull focus back to the field. Only an accepted name that differs from the stored one
 * sets profileChanged.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class NameWatcher implements TextWatcher {
    public final ConfirmProfileActivity activity;

    public NameWatcher(ConfirmProfileActivity activity) {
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
        String name = activity.nameView.getText().toString();
        // An empty string goes to the else branch, which shows name_error instead of the
        // validation message.
        if (activity.nameView != null && !name.equals("")) {
            if (!StaticMethods.isValidName(name)) {
                // A rejected name is never stored, so userProfile keeps its last accepted value.
                StaticMethods.showCustomToast(activity, activity.nameView, activity.getResources().getString(R.string.name_validation_message));
                activity.nameView.requestFocus();
            } else {
                // The flag is set and never cleared here; the stored name is overwritten whether
                // or not it changed.
                if (!name.equals(activity.userProfile.getUserName())) {
                    activity.profileChanged = true;
                }
                activity.userProfile.setUserName(name);
            }
        } else {
            StaticMethods.showCustomToast(activity, activity.nameView,
                    activity.getResources().getString(R.string.name_error));
            activity.nameView.requestFocus();
        }
    }
}
