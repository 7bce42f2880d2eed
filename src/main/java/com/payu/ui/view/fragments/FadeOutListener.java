/*
 * Finishes the name-on-card fade-out that AnimationObserver starts. When the animation ends, it
 * clears cardSaveChecked so that a later fade-out can start, and it sets the layout GONE so the
 * layout stays hidden once the alpha animation is over. Start and repeat events are ignored.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutListener implements Animation.AnimationListener {
    public final CardInputCallback fragment;

    public FadeOutListener(CardInputCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CardInputCallback fragment = this.fragment;
        fragment.cardSaveChecked = false;
        View llNameOnCard = fragment.llNameOnCard;
        if (llNameOnCard != null) {
            llNameOnCard.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
