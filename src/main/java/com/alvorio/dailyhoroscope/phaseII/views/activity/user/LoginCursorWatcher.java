/*
 * Keeps the caret of the login screen's place field at the end of its text after each change; only
 * afterTextChanged does any work, and it reads the field through getBinding() each time.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.databinding.LoginBinding;

public final class LoginCursorWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginCursorWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        LoginBinding loginBinding = this.activity.getBinding();
        LoginBinding loginBinding2 = this.activity.getBinding();
        // A selection at the text length puts the caret after the last character, so for "Pune" it
        // lands at index 4. This also runs when the text is set in code.
        loginBinding.txtPlace.setSelection(loginBinding2.txtPlace.length());
    }
}
