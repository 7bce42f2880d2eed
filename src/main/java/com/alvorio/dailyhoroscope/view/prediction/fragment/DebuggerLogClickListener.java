package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

/**
 * A summary line of the "Your today" screen: action 0 scrolls the fragment to its panchanga card.
 */
public final class DebuggerLogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DebuggerLogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                DailyPredictionFragment fragment = (DailyPredictionFragment) target;
                fragment.scrollToView(fragment.dividerF);
            }
        }
    }
}
