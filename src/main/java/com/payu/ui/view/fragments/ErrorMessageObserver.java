/*
 * Route 0 shows or hides two views of a CardInputCallback fragment, rlEmiInstallment and
 * tvEmiInterest, together from a Boolean. Any other id shows a non-empty message in
 * WalletFragment's verifiedTextView by making it visible and setting its text.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class ErrorMessageObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public ErrorMessageObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                // True makes both views VISIBLE. False makes them GONE, so they also give up their
                // layout space.
                if ((Boolean) value) {
                    CardInputCallback cardFragment = (CardInputCallback) fragment;
                    View optionalSection = cardFragment.rlEmiInstallment;
                    if (optionalSection != null) {
                        optionalSection.setVisibility(View.VISIBLE);
                    }
                    View optionalSectionDivider = cardFragment.tvEmiInterest;
                    if (optionalSectionDivider != null) {
                        optionalSectionDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    CardInputCallback cardFragment = (CardInputCallback) fragment;
                    View optionalSection = cardFragment.rlEmiInstallment;
                    if (optionalSection != null) {
                        optionalSection.setVisibility(View.GONE);
                    }
                    View optionalSectionDivider = cardFragment.tvEmiInterest;
                    if (optionalSectionDivider != null) {
                        optionalSectionDivider.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                {
                    String message = (String) value;
                    // Null or empty messages change nothing, so the view keeps any text and
                    // visibility it already had.
                    if (message != null && message.length() > 0) {
                        WalletFragment walletFragment = (WalletFragment) fragment;
                        // The same verifiedTextView serves both as the view to reveal and as the
                        // text to fill.
                        View walletErrorLayout = walletFragment.verifiedTextView;
                        if (walletErrorLayout != null) {
                            walletErrorLayout.setVisibility(View.VISIBLE);
                        }
                        TextView walletErrorText = walletFragment.verifiedTextView;
                        if (walletErrorText != null) {
                            walletErrorText.setText(message);
                        }
                    }
                    return;
                }
        }
    }
}
