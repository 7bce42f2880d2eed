/*
 * Returning true marks each event as consumed, so the view's own touch handling never runs. One
 * shared stateless instance serves every view.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

/* Consumes every touch event */
public final class TouchBlocker implements View.OnTouchListener {
    public static final TouchBlocker INSTANCE = new TouchBlocker();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
