/*
 * Never consumes an editor action: it always returns false, so the text view carries on with its
 * default handling of the IME action.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.view.KeyEvent;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        if (keyEvent != null) {
            keyEvent.getKeyCode();
        }
        return false;
    }
}
