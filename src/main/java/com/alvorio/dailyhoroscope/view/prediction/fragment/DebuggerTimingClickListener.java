package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.moengage.sdk.debugger.MoEDebuggerActivity;

/**
 * Dual-purpose listener: action 0 scrolls the fragment, other actions apply the activity's chosen
 * log timing.
 */
public final class DebuggerTimingClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DebuggerTimingClickListener(Object target, int action) {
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
            default -> {
                final MoEDebuggerActivity activity = (MoEDebuggerActivity) target;
                com.moengage.sdk.debugger.internal.viewmodel.j viewModel = activity.q;
                // Timing is read at click time so the latest selection is used.
                int logTiming = activity.o;
                viewModel.b_4.e.e(new androidx.core.content.res.i(logTiming, 1, viewModel));
                activity.h0(activity.getResources().
                        getString(com.moengage.sdk.debugger.h.moe_debugger_timing_update_message),
                        com.moengage.sdk.debugger.internal.model.c.TOAST);

            }
        }
    }
}
