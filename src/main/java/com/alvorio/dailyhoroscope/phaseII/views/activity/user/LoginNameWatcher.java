/*
 * Logs edits to the login name field by appending "User Name_" to the activity's registrationField
 * on each text change. The before and after callbacks do nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

public final class LoginNameWatcher implements TextWatcher {
    public final LoginActivity loginActivity;

    public LoginNameWatcher(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // Records that the name field was edited.
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        LoginActivity loginActivity = this.loginActivity;
        StringBuilder sb = new StringBuilder();
        // A change of any size, even deleting one character, appends exactly one more marker.
        sb.append(loginActivity.registrationField);
        sb.append("User Name_");
        loginActivity.registrationField = sb.toString();
    }
}
