/*
 * Touch listener that consumes every event by returning true, so a view using it skips its own
 * touch handling; the stateless INSTANCE is shared.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockListener implements View.OnTouchListener {

    public static final TouchBlockListener INSTANCE = new TouchBlockListener();

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
