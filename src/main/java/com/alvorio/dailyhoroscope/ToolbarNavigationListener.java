/*
 * Handles the home toolbar's navigation icon exactly like the system back key.
 */
package com.alvorio.dailyhoroscope;

import android.view.View;

/**
 * The toolbar's back arrow on the home screen.
 */
public final class ToolbarNavigationListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToolbarNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
