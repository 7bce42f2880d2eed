/*
 * Clears the static DailyHoroscopeTab.introDialog so the dismissed dialog is no longer referenced,
 * then moves the pager to currentIndex.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.DialogInterface;

/**
 * After the intro, the predictions are shown from today's page.
 */
public final class IntroDismissListener implements DialogInterface.OnDismissListener {
    public final DailyHoroscopeTab activity;

    public IntroDismissListener(DailyHoroscopeTab activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DailyHoroscopeTab.introDialog = null;
        activity.viewPager.setCurrentItem(DailyHoroscopeTab.currentIndex);
    }
}
