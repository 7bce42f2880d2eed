/*
 * Watches the login form's birth time field. Each text change appends a marker to the activity's
 * registrationField, and after each change the place field is cleared unless its text contains
 * "India".
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvorio.dailyhoroscope.databinding.LoginDetailsBinding;

public final class LoginBirthTimeWatcher implements TextWatcher {
    public final LoginActivity loginActivity;

    public LoginBirthTimeWatcher(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        LoginDetailsBinding detailsBinding = this.loginActivity.detailsBinding;
        LoginDetailsBinding detailsBinding2 = null;
        // contains is case-sensitive, so "Pune, India" is kept while "pune, india" or "Nepal" is
        // cleared.
        if (!detailsBinding.txtPlace.getText().toString().contains("India")) {
            LoginDetailsBinding detailsBinding3 = this.loginActivity.detailsBinding;
            (detailsBinding3 != null ? detailsBinding3 : detailsBinding2).txtPlace.setText("");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    // Records that the birth time field was edited.
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1,
                                    int i2) {
        LoginActivity loginActivity = this.loginActivity;
        StringBuilder sb = new StringBuilder();
        // Markers pile up: two text changes append "Time of birth_" twice, after whatever
        // registrationField already held.
        sb.append(loginActivity.registrationField);
        sb.append("Time of birth_");
        loginActivity.registrationField = sb.toString();
    }
}
