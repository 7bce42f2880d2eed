/*
 * Never consumes an editor action: returning false always lets the text view apply its default
 * handling of the IME action.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.view.KeyEvent;
import android.widget.TextView;

public final class UserAddEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int defaultIndex = UserAddActivity.DEFAULT_INDEX;
        if (keyEvent != null) {
            keyEvent.getKeyCode();
        }
        return false;
    }
}
