/*
 * Only onPageSelected acts; the scroll callbacks are required by the interface and left empty.
 */
package com.alvorio.dailyhoroscope.Activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Moving onto the next day's page, which is locked until bought, offers it.
 */
public final class DailyPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DailyHoroscopeTab activity;

    public DailyPageChangeListener(DailyHoroscopeTab activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int current = DailyHoroscopeTab.currentIndex;
        // Fires only for a move exactly one page past currentIndex while nothing is purchased; the
        // size check keeps get(current) in range. Example: with currentIndex 2 and 5 predictions,
        // selecting page 3 offers the promo with prediction 2's till, while selecting page 4 or 1
        // does nothing.
        if (position == current + 1 && current < DailyHoroscopeTab.predictions.size()
                && !activity.purchased) {
            activity.showPromoDialog(DailyHoroscopeTab.predictions.get(current).getTill());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
