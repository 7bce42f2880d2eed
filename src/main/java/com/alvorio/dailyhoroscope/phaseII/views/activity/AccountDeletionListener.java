/*
 * Click handler for the settings screen that opens the account deletion screen, using the held
 * settings activity both as the Intent's context and as the activity that starts it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.activity.AccountDeletionActivity;
import com.alvorio.horoscope.hindi.R;

public final class AccountDeletionListener implements View.OnClickListener {
    public final SettingsActivity settings;

    public AccountDeletionListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity settings = this.settings;
        settings.startActivity(new Intent(settings, AccountDeletionActivity.class));
        // Called right after startActivity so these open and close animations replace the default
        // transition for this launch.
        settings.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }
}
