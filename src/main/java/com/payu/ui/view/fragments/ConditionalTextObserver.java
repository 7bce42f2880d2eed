/*
 * Shows a non-empty message from LiveData in BottomSheetFragment's manageOptionsLayout and
 * manageText, unless the sheet is collapsed.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ConditionalTextObserver implements Observer {
    public final BottomSheetFragment bottomSheetFragment;

    public ConditionalTextObserver(BottomSheetFragment bottomSheetFragment) {
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        // Null or empty strings are ignored, so an empty emission does not hide a message shown
        // earlier.
        if (message != null && message.length() > 0) {
            BottomSheetFragment bottomSheetFragment = this.bottomSheetFragment;
            // While the sheet is collapsed the message is dropped, and nothing here keeps it for
            // later.
            if (!bottomSheetFragment.collapsed) {
                View noticeLayout = bottomSheetFragment.manageOptionsLayout;
                if (noticeLayout != null) {
                    noticeLayout.setVisibility(View.VISIBLE);
                }
                TextView noticeText = bottomSheetFragment.manageText;
                if (noticeText != null) {
                    noticeText.setText(message);
                }
            }
        }
    }
}
