/*
 * Watches the place search box; once its text becomes empty, it hides the fragment's progress bar
 * and shows its empty view.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class PlaceSearchTextWatcher implements TextWatcher {
    public final PlacesFragment fragment;

    public PlaceSearchTextWatcher(PlacesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the final text is checked, since the two earlier callbacks are empty; non-empty
        // text changes nothing here.
        if (s != null && s.length() == 0) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
