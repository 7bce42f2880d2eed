/*
 * Serves two roles, chosen by the action code. Action 0 treats target as the daily prediction
 * fragment and starts the mantra purchase. Any other code treats target as an edit text and
 * empties it.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class MantraOrClearClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MantraOrClearClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                DailyPredictionFragment fragment = ((DailyPredictionFragment) target);
                fragment.onSubscriptionClick("mantra", "Mantra purchase", "purchase");
            }
            // Any other action is the clear-text end icon: target is the edit text it clears.
            default -> {
                EditText editText = (EditText) target;
                // A null target or null text leaves nothing to clear, so the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
            }
        }
    }
}
