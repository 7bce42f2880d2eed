/*
 * Routes a click to one of four actions picked by the type code. Code 0 dismisses a Dialog, 1
 * calls navigateBack on a UserAddActivity, 2 scrolls a DailyPredictionFragment to its dividerF
 * view, and any other value updates a MoEngage debugger setting and shows a toast.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;
import com.moengage.sdk.debugger.MoEDebuggerActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The field is typed as OnCreateContextMenuListener so it can hold a Dialog, an activity or a
     * fragment. Each case casts it without a check, so a type code that does not match the object
     * throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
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
            case 1:
                int requestCode = UserAddActivity.REQUEST_CODE;
                ((UserAddActivity) onCreateContextMenuListener).navigateBack();
                return;
            case 2:
                DailyPredictionFragment dailyPredictionFragment = (DailyPredictionFragment) onCreateContextMenuListener;
                dailyPredictionFragment.scrollToView(dailyPredictionFragment.dividerF);
                return;
            default:
                MoEDebuggerActivity moEDebuggerActivity = (MoEDebuggerActivity) onCreateContextMenuListener;
                com.moengage.sdk.debugger.internal.viewmodel.j viewModel = moEDebuggerActivity.q;
                // Passes a new viewmodel.a, built from the view model and the activity's o field,
                // to viewModel.b_4.e. It then shows the enable-log update message with the TOAST
                // display type.
                viewModel.b_4.e.e(new com.moengage.sdk.debugger.internal.viewmodel.a(viewModel, moEDebuggerActivity.o));
                moEDebuggerActivity.h0(moEDebuggerActivity.getResources().getString(com.moengage.sdk.debugger.h.moe_debugger_enable_log_update_message), com.moengage.sdk.debugger.internal.model.c.TOAST);
                return;
        }
    }
}
