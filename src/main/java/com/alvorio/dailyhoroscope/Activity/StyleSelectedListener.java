/*
 * Stores the chosen chart style's list position in the static UserAddNew.horoscopeStyle.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The chart style of the new profile: its position in the style list.
 */
public final class StyleSelectedListener implements AdapterView.OnItemSelectedListener {
    public final UserAddNew activity;

    public StyleSelectedListener(UserAddNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored as text, so the third entry gives "2". When nothing is selected,
        // the previous value stays.
        UserAddNew.horoscopeStyle = String.valueOf(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
