/*
 * A Boolean observer whose caseId picks one of two jobs. Case 0 stores the value in the card
 * fragment's networkCheckPending field, then shows the CVV-and-expiry row while the value is true
 * and hides it otherwise. Any other case shows or hides a BottomSheetFragment's add-new-card
 * header, but leaves the header alone when shouldHideAddCard and shouldShowManageCards are both
 * set.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class VisibilityObserver2 implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public VisibilityObserver2(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        Fragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                {
                    Boolean pending = (Boolean) obj;
                    CardInputCallback cardFragment = (CardInputCallback) fragment;
                    // The flag is stored before the row changes, so the fragment's field and the
                    // row's visibility follow the same emission.
                    cardFragment.networkCheckPending = pending;
                    if (pending) {
                        View view = cardFragment.llCvvExpiry;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View view = cardFragment.llCvvExpiry;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            default:
                {
                    Boolean hide = (Boolean) obj;
                    BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) fragment;
                    // The value is ignored only when both flags are true. For example,
                    // shouldHideAddCard true with shouldShowManageCards false still toggles the
                    // header.
                    if (!bottomSheetFragment.shouldHideAddCard || !bottomSheetFragment.shouldShowManageCards) {
                        // A true value hides the header and false shows it, which is the reverse
                        // of how most of these observers treat a Boolean.
                        if (hide) {
                            View addNewCardHeader = bottomSheetFragment.addNewCardHeader;
                            if (addNewCardHeader != null) {
                                addNewCardHeader.setVisibility(View.GONE);
                            }
                        } else {
                            View addNewCardHeader = bottomSheetFragment.addNewCardHeader;
                            if (addNewCardHeader != null) {
                                addNewCardHeader.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
