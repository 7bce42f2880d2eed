/*
 * Moves a Button sideways so that its centre follows the animated Float x value on each frame.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.animation.ValueAnimator;
import android.widget.Button;

public final class ButtonXAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final Button button;

    public ButtonXAnimationListener2(Button button) {
        this.button = button;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        Button button = this.button;
        LauncherActivity.InstanceHolder instanceHolder = LauncherActivity.holder;
        // Subtracting half the layout width centres the button: a width of 100 and a value of 300
        // give x = 250. The division is integer division, so a width of 101 also subtracts 50.
        button.setX(((Float) it.getAnimatedValue()).floatValue() - (button.getLayoutParams().width / 2));
        button.requestLayout();
    }
}
