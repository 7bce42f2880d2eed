/*
 * Observer with two behaviours chosen by caseIndex. Case 0 asks StatusFragment to show its bottom
 * sheet for an Integer under a fixed tag. Any other index shows or removes a CardInputCallback's
 * mobile-number progress bar from a Boolean.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final int caseIndex;
    public final Fragment owner;

    public VisibilityObserver(Fragment fragment, int i) {
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The tag string is fixed here, so every case 0 update uses the same tag.
                StatusFragment.showBottomSheet((StatusFragment) this.owner, (Integer) obj, "AccountType_Bottom_Sheet_Tag");
                return;
            default:
                Boolean bool = (Boolean) obj;
                CardInputCallback cardInputCallback = (CardInputCallback) this.owner;
                if (bool.booleanValue()) {
                    View view = cardInputCallback.pbMobileNumber;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view2 = cardInputCallback.pbMobileNumber;
                    if (view2 != null) {
                        // GONE also frees the progress bar's layout space.
                        view2.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
