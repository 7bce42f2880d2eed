/*
 * When the promotion dialog closes for any reason, it moves the daily pager back to
 * DailyHoroscopeTab.currentIndex, unless the activity's purchased flag is set.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.DialogInterface;

/**
 * Unless the next day was bought, leaves its locked page for today's.
 */
public final class PromoDismissListener implements DialogInterface.OnDismissListener {
    public final DailyHoroscopeTab activity;

    public PromoDismissListener(DailyHoroscopeTab activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.purchased) {
            activity.viewPager.setCurrentItem(DailyHoroscopeTab.currentIndex);
        }
    }
}
