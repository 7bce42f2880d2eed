/*
 * Ignores uncheck events, so when the selection moves between radio buttons, only the newly
 * checked one writes the static UserAddNew.gender.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.widget.CompoundButton;

/**
 * Checking this radio button makes the new profile's gender "Male".
 */
public final class MaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UserAddNew activity;

    public MaleCheckedListener(UserAddNew activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            UserAddNew.gender = "Male";
        }
    }
}
