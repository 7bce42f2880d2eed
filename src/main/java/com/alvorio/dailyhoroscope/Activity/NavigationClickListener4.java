/*
 * Sends a tap on DailyHoroPurchase's toolbar arrow to the activity's back handling, so the arrow
 * acts just like the system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on DailyHoroPurchase.
 */
public final class NavigationClickListener4 implements View.OnClickListener {
    public final DailyHoroPurchase activity;

    public NavigationClickListener4(DailyHoroPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
