/*
 * Does the same as the horoscope tab listener: each click asks the daily prediction fragment to
 * scroll to its dividerF view.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class HoroscopeTabReloadClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public HoroscopeTabReloadClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.scrollToView(fragment.dividerF);
    }
}
