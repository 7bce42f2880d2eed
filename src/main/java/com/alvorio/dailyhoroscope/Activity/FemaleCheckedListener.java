/*
 * Acts only on checking. The uncheck event of the other button in the group is ignored, so the
 * static gender is set by whichever button was checked last.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.widget.CompoundButton;

/**
 * Checking this radio button makes the new profile's gender "Female".
 */
public final class FemaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UserAddNew activity;

    public FemaleCheckedListener(UserAddNew activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            UserAddNew.gender = "Female";
        }
    }
}
