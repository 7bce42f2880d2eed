/*
 * Route 0 gives the CardInputCallback fragment's rlCardNumber the highlighted edit-text background
 * when a true flag arrives. Any other id hides OptionsFragment's otherOptionsLayout on true and
 * shows it on false.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuDrawables;

public final class VisibilityToggleObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public VisibilityToggleObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                // A false flag leaves the background unchanged. BankDownStatusObserver also sets a
                // red background on this same rlCardNumber view, so whichever observer runs last
                // decides what shows.
                if ((Boolean) value) {
                    View cardNumberLayout = ((CardInputCallback) fragment).rlCardNumber;
                    if (cardNumberLayout != null) {
                        cardNumberLayout.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_for_edittext_highlighted);
                    }
                }
                return;
            default:
                // The flag is inverted: true hides the other options and false shows them.
                if ((Boolean) value) {
                    View optionsListLayout = ((OptionsFragment) fragment).otherOptionsLayout;
                    if (optionsListLayout != null) {
                        optionsListLayout.setVisibility(View.GONE);
                    }
                } else {
                    View optionsListLayout = ((OptionsFragment) fragment).otherOptionsLayout;
                    if (optionsListLayout != null) {
                        optionsListLayout.setVisibility(View.VISIBLE);
                    }
                }
                return;
        }
    }
}
