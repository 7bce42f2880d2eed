/*
 * Tracks edits to the user name in the edit-user form. Each change appends a tag to the activity's
 * pendingText, and after each change the name field's caret is moved to the end.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding;

public final class UserEditNameWatcher implements TextWatcher {
    public final UserEditActivity activity;

    public UserEditNameWatcher(UserEditActivity userEditActivity) {
        this.activity = userEditActivity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        UserEditActivity userEditActivity = this.activity;
        // Fires on every change, so ten keystrokes add ten "User Name_" segments to pendingText.
        userEditActivity.pendingText = new StringBuilder().append(userEditActivity.pendingText).append("User Name_").toString();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        UserAddEditBinding formBinding = this.activity.binding;
        UserAddEditBinding formBinding2 = this.activity.binding;
        // Caret goes to index length, past the last character; for "Ravi" that is 4.
        formBinding.txtName.setSelection(formBinding2.txtName.length());
    }
}
