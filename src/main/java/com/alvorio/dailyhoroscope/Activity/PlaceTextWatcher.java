/*
 * After every edit, copies the birth place field into the static UserAddNew.birthPlace. The other
 * two TextWatcher callbacks are required by the interface and left empty.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the birth place typed or picked on the new-profile form.
 */
public final class PlaceTextWatcher implements TextWatcher {
    public final UserAddNew activity;

    public PlaceTextWatcher(UserAddNew activity) {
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
        // The text is trimmed, so a field holding only spaces stores "", which SaveClickListener
        // treats as missing.
        UserAddNew.birthPlace = text.toString().trim();
    }
}
