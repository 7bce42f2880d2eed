/*
 * Copies every edit of the new-profile form's birth-time field, trimmed, into the static
 * UserAddNew.birthTime.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the birth time ("07:30 PM") typed or picked on the new-profile form.
 */
public final class TimeTextWatcher implements TextWatcher {
    public final UserAddNew activity;

    public TimeTextWatcher(UserAddNew activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The field is static, so every UserAddNew instance shares it; only the final text
        // matters, which is why the other two callbacks are empty.
        UserAddNew.birthTime = text.toString().trim();
    }
}
