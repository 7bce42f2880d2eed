/*
 * Pins the caret of the add-user form's place field to the end of its text after each change,
 * reading the activity's activityBinding field directly.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding;

public final class UserAddCursorWatcher implements TextWatcher {
    public final UserAddActivity activity;

    public UserAddCursorWatcher(UserAddActivity userAddActivity) {
        this.activity = userAddActivity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        UserAddEditBinding formBinding = this.activity.activityBinding;
        UserAddEditBinding formBinding2 = this.activity.activityBinding;
        // A selection equal to the length puts the caret past the last character, e.g. index 5 for
        // "Delhi"; this also fires after text is set in code.
        formBinding.txtPlace.setSelection(formBinding2.txtPlace.length());
    }
}
