package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.moengage.sdk.debugger.MoEDebuggerActivity;

/**
 * Dual-purpose listener: action 0 scrolls the fragment, other actions disable debugger log updates
 * on a MoEDebuggerActivity.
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
            default -> {
                final MoEDebuggerActivity activity = (MoEDebuggerActivity) target;
                com.moengage.sdk.debugger.internal.viewmodel.j viewModel = activity.q;
                // The update runs through the view model's executor; the toast is shown straight
                // away, not after it completes.
                viewModel.b_4.e.e(new androidx.room.j(viewModel, 1));
                activity.h0(activity.getResources().
                        getString(com.moengage.sdk.debugger.h.moe_debugger_disable_log_update_message),
                        com.moengage.sdk.debugger.internal.model.c.TOAST);

            }
        }
    }
}
