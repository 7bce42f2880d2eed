/*
 * Animator update listener that keeps a button square during an animation, writing the current
 * animated value into both its layout width and height on every frame. The animator must produce
 * Integer values, as ofInt does, or the cast throws.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;

public final class ButtonSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final Button button;

    public ButtonSizeAnimator(Button button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View target = button;
        target.getLayoutParams().width = (Integer) animation.getAnimatedValue();
        target.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        // Without requestLayout the changed params would not be applied until some other layout
        // pass.
        target.requestLayout();
    }
}
