/*
 * Handles a click with one of two actions picked by the type code. Code 0 dismisses the Dialog
 * held as the target; any other value scrolls a DailyPredictionFragment to its dividerF view.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;

public final class DismissOrRefreshListener implements View.OnClickListener {
    public final int type;
    /**
     * Holds either a Dialog or a DailyPredictionFragment, and the type code must match it. Each
     * case casts without a check, so a mismatched pair throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public DismissOrRefreshListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (i) {
            case 0:
                ComboProductDetails.Companion companion = ComboProductDetails.Companion;
                ((Dialog) onCreateContextMenuListener).dismiss();
                return;
            default:
                DailyPredictionFragment dailyPredictionFragment = (DailyPredictionFragment) onCreateContextMenuListener;
                dailyPredictionFragment.scrollToView(dailyPredictionFragment.dividerF);
                return;
        }
    }
}
