/*
 * Sends the toolbar arrow to onBackPressed, so HowToAvailActivity closes as it would with the
 * system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on HowToAvailActivity.
 */
public final class HowToAvailNavListener implements View.OnClickListener {
    public final HowToAvailActivity activity;

    public HowToAvailNavListener(HowToAvailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
