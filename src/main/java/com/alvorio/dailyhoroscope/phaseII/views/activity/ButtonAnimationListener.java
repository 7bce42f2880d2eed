/*
 * Applies each animation frame to a view, and the int type chooses what changes. Type 0 resizes a
 * Button as a square whose side is the animated Integer; any other type sets the alpha of a view
 * held by the target to the animated Float.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.animation.ValueAnimator;
import android.widget.Button;

public final class ButtonAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public ButtonAnimationListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                Button button = (Button) this.target;
                LauncherActivity.InstanceHolder instanceHolder = LauncherActivity.holder;
                // Width and height take the same value, so an animator running from 40 to 120
                // grows the button from a 40-pixel square to a 120-pixel one. The new layout
                // params only take effect after requestLayout below.
                button.getLayoutParams().width = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                button.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                button.requestLayout();
                return;
            default:
                com.google.android.material.textfield.p delegate = (com.google.android.material.textfield.d) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.d.setAlpha(floatValue);
                return;
        }
    }
}
