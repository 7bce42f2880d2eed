/*
 * Forwards LiveData changes to a BottomSheetFragment's views. The type set at construction picks
 * the reaction: 0 shows or hides the saved-cards header, and any other value dismisses the bottom
 * sheet when the value is true.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

public final class BottomSheetObserver implements Observer {

    // 0: submit view visibility, otherwise: dismiss request
    public final int type;
    public final BottomSheetFragment fragment;

    public BottomSheetObserver(BottomSheetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Both branches unbox value, so it must be a non-null Boolean. A view that is still null
        // is skipped, so a change that arrives before the views exist is dropped.
        switch (type) {
            case 0:
                Boolean show;
                show = (Boolean) value;
                if (show) {
                    if (fragment.savedCardsHeader != null) {
                        fragment.savedCardsHeader.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (fragment.savedCardsHeader != null) {
                    fragment.savedCardsHeader.setVisibility(View.GONE);
                }
                return;
            default:
                if ((Boolean) value && fragment.bottomSheet != null) {
                    fragment.bottomSheet.dismiss();
                }
                return;
        }
    }
}
