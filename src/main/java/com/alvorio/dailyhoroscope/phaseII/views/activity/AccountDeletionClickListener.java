/*
 * Click handler on the settings screen that opens the account-deletion screen with a translate-in,
 * scale-out transition.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.activity.AccountDeletionActivity;
import com.alvorio.horoscope.hindi.R;

public final class AccountDeletionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public AccountDeletionClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = SettingsActivity.DEFAULT_INDEX;
        this.activity.startActivity(new Intent(this.activity, AccountDeletionActivity.class));
        // Called after startActivity so that this animation pair replaces the default transition
        // for this launch only.
        this.activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }
}
