/*
 * Sends the toolbar arrow to onBackPressed, so AddOnProducts closes as it would with the system
 * back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on AddOnProducts.
 */
public final class NavigationClickListener2 implements View.OnClickListener {
    public final AddOnProducts activity;

    public NavigationClickListener2(AddOnProducts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
