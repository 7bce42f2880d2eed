/*
 * Animator update listener that moves one button horizontally to each value the animator produces.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.animation.ValueAnimator;
import android.widget.Button;

public final class ButtonXAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Button button;
    public ButtonXAnimationListener(Button button) {
        this.button = button;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Button button = this.button;
        Object animatedValue = animation.getAnimatedValue();
        // The animator must produce Float values or this cast throws; setX adjusts translation so
        // the button's visual left edge lands at that pixel position.
        button.setX(((Float) animatedValue).floatValue());
        button.requestLayout();
    }
}
