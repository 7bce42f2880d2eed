/*
 * Reacts to Boolean LiveData changes for the card-entry fragment, and the caseId fixed at
 * construction decides which view it drives. Case 0 fades the name-on-card layout in with a
 * decelerating alpha animation, or fades it out with an accelerating one. The fade-out sets the
 * fragment's cardSaveChecked flag and leaves it to a FadeOutListener to clear that flag and hide
 * the layout when the animation ends. Any other caseId shows or hides the EMI tenures layout at
 * once, with no animation.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.Observer;

public final class AnimationObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 is the name-on-card fade, and every other value is the
     * EMI tenure toggle.
     */
    public final int caseId;
    public final CardInputCallback fragment;

    public AnimationObserver(CardInputCallback fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        CardInputCallback fragment = this.fragment;
        switch (caseId) {
            case 0:
                // Fades the name-on-card layout in, or out once unless a fade-out is already running
                if ((Boolean) obj) {
                    // The layout is made visible before the fade-in starts, so the alpha animation
                    // from 0 to 1 can be seen.
                    View view = fragment.llNameOnCard;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    Animation animation = new AlphaAnimation(0.0F, 1.0F);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setDuration(fragment.animationDuration);
                    View llNameOnCard = fragment.llNameOnCard;
                    if (llNameOnCard != null) {
                        llNameOnCard.setAnimation(animation);
                    }
                } else {
                    View view = fragment.llNameOnCard;
                    // A fade-out starts only when the layout is visible (0 is View.VISIBLE) and
                    // cardSaveChecked is false. The flag stays true until the fade ends, so
                    // repeated false values do not restart the fade meanwhile.
                    if (view != null && view.getVisibility() == 0 && !fragment.cardSaveChecked) {
                        fragment.cardSaveChecked = true;
                        Animation animation = new AlphaAnimation(1.0F, 0.0F);
                        animation.setInterpolator(new AccelerateInterpolator());
                        animation.setDuration(fragment.animationDuration);
                        View llNameOnCard = fragment.llNameOnCard;
                        if (llNameOnCard != null) {
                            llNameOnCard.setAnimation(animation);
                        }
                        // FadeOutListener resets cardSaveChecked and sets the layout GONE when the
                        // fade ends, because the alpha animation alone never changes the view's
                        // visibility.
                        animation.setAnimationListener(new FadeOutListener(fragment));
                    }
                }
                return;
            default:
                // The cast expects a non-null Boolean, since a null value would fail on unboxing.
                if ((Boolean) obj) {
                    View view = fragment.rlEmiTenuresLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view = fragment.rlEmiTenuresLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
