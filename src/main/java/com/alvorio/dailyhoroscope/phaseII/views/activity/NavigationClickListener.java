/*
 * Back-navigation click handler for two screens. Type 0 finishes the settings screen and any other
 * type finishes the support screen, both with the same scale-in, translate-out animations. The
 * target must be the activity that matches the type, or the cast throws.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Activity;
import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.activity.GetSupportActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.alvorio.horoscope.hindi.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity target;

    public NavigationClickListener(BaseActivity predictionBaseActivity, int i) {
        this.type = i;
        this.target = predictionBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity settingsActivity = (SettingsActivity) this.target;
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                settingsActivity.finish();
                // Called after finish so that closing uses these animations instead of the default
                // ones.
                settingsActivity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return;
            }
            default: {
                Activity getSupportActivity = (GetSupportActivity) this.target;
                int initialStatus = GetSupportActivity.INITIAL_STATUS;
                getSupportActivity.finish();
                getSupportActivity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return;
            }
        }
    }
}
