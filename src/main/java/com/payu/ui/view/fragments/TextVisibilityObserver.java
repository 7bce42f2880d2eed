/*
 * Route 0 writes the emitted text into BottomSheetFragment's viewMoreCardsText. Any other id shows
 * or hides the CardInputCallback fragment's tvConsentText from a Boolean.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class TextVisibilityObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public TextVisibilityObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                {
                    String text = (String) value;
                    // Unlike the message observers, this route writes empty or null text as it is,
                    // with no check.
                    TextView headerText = ((BottomSheetFragment) fragment).viewMoreCardsText;
                    if (headerText != null) {
                        headerText.setText(text);
                    }
                    return;
                }
            default:
                // True maps to VISIBLE and false maps to GONE.
                if ((Boolean) value) {
                    View infoView = ((CardInputCallback) fragment).tvConsentText;
                    if (infoView != null) {
                        infoView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View infoView = ((CardInputCallback) fragment).tvConsentText;
                    if (infoView != null) {
                        infoView.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
