/*
 * Applies each frame of a ValueAnimator to a view, and the int type chooses what changes. Type 0
 * moves a Button's y position; any other type scales a view held by the target on both axes.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdateListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                Button button = (Button) this.target;
                LauncherActivity.InstanceHolder instanceHolder = LauncherActivity.holder;
                // The animator must yield Float values here, because an Integer animator would
                // throw ClassCastException at this cast.
                button.setY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                button.requestLayout();
                return;
            default:
                com.google.android.material.textfield.p delegate = (com.google.android.material.textfield.d) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View iconView = delegate.d;
                // One value drives both axes, so scaling stays uniform: a value of 0.5 halves both
                // width and height.
                iconView.setScaleX(floatValue);
                iconView.setScaleY(floatValue);
                return;
        }
    }
}
