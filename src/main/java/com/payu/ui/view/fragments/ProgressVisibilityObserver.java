/*
 * Shows or hides BottomSheetFragment's addNewCardHeader from a Boolean LiveData value.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ProgressVisibilityObserver implements Observer {
    public final BottomSheetFragment bottomSheetFragment;

    public ProgressVisibilityObserver(BottomSheetFragment bottomSheetFragment) {
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Unboxing to boolean needs a non-null emission. True maps to VISIBLE, and false maps to
        // GONE, which also frees the header's layout space.
        boolean isVisible = (Boolean) value;
        BottomSheetFragment bottomSheetFragment = this.bottomSheetFragment;
        if (isVisible) {
            View progressView = bottomSheetFragment.addNewCardHeader;
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
        } else {
            View progressView = bottomSheetFragment.addNewCardHeader;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
    }
}
