/*
 * Animator listener that hides a view when its animation finishes and then detaches itself from
 * the ViewPropertyAnimator. On cancel it only detaches, so a cancelled animation leaves the view
 * visible.
 */
package com.paytm.pgsdk.easypay.actions;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final View view;
    public final ViewPropertyAnimator animator;

    public HideOnAnimationEndListener(View view, ViewPropertyAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.animator.setListener(null);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // GONE removes the view from layout as well as hiding it.
        this.view.setVisibility(View.GONE);
        // Clearing the listener stops later animations on the same animator from hiding the view
        // again.
        this.animator.setListener(null);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
