/*
 * The two constructors limit it to LanguageList and HoroscopeSubView, while the field's plain
 * Activity type lets one onBackPressed call serve both.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back arrow.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;

    public NavigationClickListener(LanguageList activity) {
        this.activity = activity;
    }

    public NavigationClickListener(HoroscopeSubView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
