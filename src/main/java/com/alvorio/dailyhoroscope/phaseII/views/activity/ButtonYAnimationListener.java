/*
 * Animator update listener that moves one button vertically to each value the animator produces.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.animation.ValueAnimator;
import android.widget.Button;

public final class ButtonYAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Button button;
    public ButtonYAnimationListener(Button button) {
        this.button = button;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Button button = this.button;
        Object animatedValue = animation.getAnimatedValue();
        // The animator must produce Float values or this cast throws; setY adjusts translation so
        // the button's visual top edge lands at that pixel position.
        button.setY(((Float) animatedValue).floatValue());
        button.requestLayout();
    }
}
