/*
 * Watches the add-user place text. Each change appends a tag to the activity's regSource string,
 * and after each change any non-empty text not containing "India" is cleared.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding;

public final class UserAddPlaceWatcher implements TextWatcher {
    public final UserAddActivity activity;

    public UserAddPlaceWatcher(UserAddActivity userAddActivity) {
        this.activity = userAddActivity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        UserAddActivity userAddActivity = this.activity;
        // Called for every change, including the clearing setText below, so regSource grows by one
        // "Date of birth_" each time.
        userAddActivity.regSource = new StringBuilder().append(userAddActivity.regSource).append("Date of birth_").toString();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        UserAddEditBinding formBinding = this.activity.activityBinding;
        // Empty text is checked first and returns, so a cleared field is left alone. "Jaipur" is
        // wiped, while "Jaipur, Rajasthan, India" is kept.
        if (formBinding.txtPlace.getText().length() == 0 || formBinding.txtPlace.getText().toString().contains("India")) {
            return;
        }
        UserAddEditBinding formBinding2 = this.activity.activityBinding;
        formBinding2.txtPlace.setText("");
    }
}
