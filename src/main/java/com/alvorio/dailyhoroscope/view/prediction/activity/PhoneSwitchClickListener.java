/*
 * Ties the phone field's editable state to the switch's checked state on every tap; the field's
 * text is left as it is.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

/**
 * The phone switch: the number can be edited only while it is on.
 */
public final class PhoneSwitchClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public PhoneSwitchClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneEditText.setEnabled(activity.phoneSwitch.isChecked());
    }
}
