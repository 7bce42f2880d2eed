/*
 * Copies the label of the newly checked radio button into the edit screen's gender field.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class UserEditRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final UserEditActivity userEditActivity;

    public UserEditRadioListener(UserEditActivity userEditActivity) {
        this.userEditActivity = userEditActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int defaultIndex = UserEditActivity.DEFAULT_INDEX;
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
        if (radioButton.isChecked()) {
            // The button's displayed text, not its id, is stored, so checking a button labelled
            // "Female" sets gender to "Female".
            this.userEditActivity.gender = radioButton.getText().toString();
        }
    }
}
