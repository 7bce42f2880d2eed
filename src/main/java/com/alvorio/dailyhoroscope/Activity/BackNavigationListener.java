/*
 * Forwards a click on the toolbar's arrow to the activity's own back handling, so the arrow and
 * the system back key behave alike.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on UserAddNew.
 */
public final class BackNavigationListener implements View.OnClickListener {
    public final UserAddNew activity;

    public BackNavigationListener(UserAddNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
