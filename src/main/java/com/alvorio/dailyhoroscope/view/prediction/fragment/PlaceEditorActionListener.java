/*
 * Stateless listener with no fields, so every instance behaves the same.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard action of the place search box: suggestions come from typing, so the action is
 * left to the keyboard's own handling.
 */
public final class PlaceEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false reports the action as not consumed, so the editor's default handling for
        // that action still runs.
        return false;
    }
}
