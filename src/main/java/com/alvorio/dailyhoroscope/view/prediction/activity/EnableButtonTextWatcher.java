/*
 * Keeps a button enabled only while the watched text holds at least one character.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * TextWatcher that enables the submit button when text is not empty.
 */
public final class EnableButtonTextWatcher implements TextWatcher {
    public final Button button;

    public EnableButtonTextWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after every edit, so clearing the field disables the button again. Whitespace
        // counts as text; for example, a single space enables the button.
        boolean enabled = s != null && s.length() != 0;
        button.setEnabled(enabled);
    }
}
