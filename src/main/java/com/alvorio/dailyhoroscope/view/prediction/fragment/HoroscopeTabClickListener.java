/*
 * Scrolls the daily prediction fragment down to the view in its dividerF field on each click, and
 * keeps no state of its own.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

public final class HoroscopeTabClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;

    public HoroscopeTabClickListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.scrollToView(fragment.dividerF);
    }
}
