/*
 * Watches the add-user form's birth time field. Each text change appends a marker to the
 * activity's regSource, and after each change the place field is cleared unless its text contains
 * "India".
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding;

public final class UserAddBirthTimeWatcher implements TextWatcher {
    public final UserAddActivity userAddActivity;

    public UserAddBirthTimeWatcher(UserAddActivity userAddActivity) {
        this.userAddActivity = userAddActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        UserAddActivity userAddActivity = this.userAddActivity;
        UserAddEditBinding userAddEditBinding = userAddActivity.activityBinding;
        UserAddEditBinding userAddEditBinding2 = null;
        // contains is case-sensitive, so "Jaipur, India" stays while "jaipur, india" or "Dubai" is
        // wiped.
        if (!userAddEditBinding.txtPlace.getText().toString().contains("India")) {
            UserAddEditBinding userAddEditBinding3 = userAddActivity.activityBinding;
            (userAddEditBinding3 != null ? userAddEditBinding3 : userAddEditBinding2).txtPlace.setText("");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    // Records that the birth time field was edited.
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        UserAddActivity userAddActivity = this.userAddActivity;
        StringBuilder sb = new StringBuilder();
        // Markers accumulate: three text changes append "Time of birth_" three times after the
        // existing regSource value.
        sb.append(userAddActivity.regSource);
        sb.append("Time of birth_");
        userAddActivity.regSource = sb.toString();
    }
}
