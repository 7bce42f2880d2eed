/*
 * Watches the login place text. Each change appends a tag to the activity's registrationField
 * string, and after each change any non-empty text without "India" is wiped.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.databinding.LoginBinding;

public final class LoginPlaceWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginPlaceWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        LoginActivity loginActivity = this.activity;
        // Runs on every change, including the clear below, so registrationField gains one "Date of
        // birth_" per edit.
        loginActivity.registrationField = new StringBuilder().append(loginActivity.registrationField).append("Date of birth_").toString();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        LoginBinding loginBinding = this.activity.getBinding();
        // Typing "Pun" clears the field, while "Pune, Maharashtra, India" stays. The empty case
        // returns early, so a cleared field is never cleared again.
        if (loginBinding.txtPlace.getText().toString().contains("India") || loginBinding.txtPlace.getText().length() == 0) {
            return;
        }
        LoginBinding loginBinding2 = this.activity.getBinding();
        loginBinding2.txtPlace.setText("");
    }
}
