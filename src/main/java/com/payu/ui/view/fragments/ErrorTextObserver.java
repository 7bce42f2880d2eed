/*
 * Route 0 hides the CardInputCallback fragment's llCvvExpiry when a true flag arrives and shows it
 * on false. Any other id shows a non-empty message in StatusFragment's accountNumberLayout and
 * accountNumberErrorText.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class ErrorTextObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public ErrorTextObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                // The flag is inverted relative to visibility: true means GONE and false means
                // VISIBLE.
                if ((Boolean) value) {
                    View cardOptionsLayout = ((CardInputCallback) fragment).llCvvExpiry;
                    if (cardOptionsLayout != null) {
                        cardOptionsLayout.setVisibility(View.GONE);
                    }
                } else {
                    View cardOptionsLayout = ((CardInputCallback) fragment).llCvvExpiry;
                    if (cardOptionsLayout != null) {
                        cardOptionsLayout.setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                {
                    String message = (String) value;
                    // A null or empty message is skipped, so earlier error text stays on screen.
                    if (message != null && message.length() != 0) {
                        StatusFragment statusFragment = (StatusFragment) fragment;
                        View statusMessageLayout = statusFragment.accountNumberLayout;
                        if (statusMessageLayout != null) {
                            statusMessageLayout.setVisibility(View.VISIBLE);
                        }
                        TextView statusMessageText = statusFragment.accountNumberErrorText;
                        if (statusMessageText != null) {
                            statusMessageText.setText(message);
                        }
                    }
                    return;
                }
        }
    }
}
