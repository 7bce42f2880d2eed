/*
 * Locks the phone field and turns the switch off before the number is even read. Then it either
 * stores the number together with the WhatsApp consent or shows the mobile error message in a
 * snackbar.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Saves the phone number and the WhatsApp consent. The phone switch is turned off either way; only
 * a ten-digit number is stored, together with the consent.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SaveClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneSwitch.setChecked(false);
        activity.phoneEditText.setEnabled(false);
        String number = activity.phoneEditText.getText().toString();
        // Only the length is tested: any ten characters are stored. Nine or eleven characters go
        // to the error branch, and the consent is not saved then either.
        if (number.length() == 10) {
            SharedPreferenceMethods.setBoolean(activity, "is_whatsapp_permission_enabled", activity.whatsappCheckBox.isChecked());
            SharedPreferenceMethods.setToSharedPreference(activity, "phoneNumber", number);
        } else {
            Snackbar.make(activity.scrollView, activity.getResources().getString(R.string.mobile_err), Snackbar.LENGTH_SHORT).show();
        }
    }
}
