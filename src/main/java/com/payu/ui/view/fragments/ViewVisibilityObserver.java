/*
 * Route 0 shows or hides WalletFragment's verifyProgressBar from a Boolean. Any other id does the
 * same for StatusFragment's verificationModeContainer. In both routes, true maps to VISIBLE and
 * false maps to GONE.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class ViewVisibilityObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public ViewVisibilityObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                if ((Boolean) value) {
                    // The fragment's view field is read again at each emission rather than being
                    // kept in the observer.
                    View loaderView = ((WalletFragment) fragment).verifyProgressBar;
                    if (loaderView != null) {
                        loaderView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View loaderView = ((WalletFragment) fragment).verifyProgressBar;
                    if (loaderView != null) {
                        loaderView.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                // Unboxing the value needs a non-null Boolean in both routes.
                if ((Boolean) value) {
                    View detailsLayout = ((StatusFragment) fragment).verificationModeContainer;
                    if (detailsLayout != null) {
                        detailsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    View detailsLayout = ((StatusFragment) fragment).verificationModeContainer;
                    if (detailsLayout != null) {
                        detailsLayout.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
