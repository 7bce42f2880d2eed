/*
 * Maps LiveData values onto views of one of two fragments, and classId picks the route. Route 0
 * enables or disables WalletFragment's verifyNumberView and recolours its text to match. Any other
 * id takes a drawable resource id and sets it as the background of StatusFragment's bankImageView.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuColors;

public final class ButtonStateObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public ButtonStateObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                // True enables the view and gives it the primary colour; false disables it and
                // uses the muted payu_color_8f9dbd. This keeps the enabled state and the colour in
                // step.
                if ((Boolean) value) {
                    WalletFragment walletFragment = (WalletFragment) fragment;
                    TextView actionButton = walletFragment.verifyNumberView;
                    if (actionButton != null) {
                        actionButton.setEnabled(true);
                    }
                    TextView buttonText = walletFragment.verifyNumberView;
                    if (buttonText != null) {
                        buttonText.setTextColor(ContextCompat.getColor(walletFragment.getContext(),
                                PayuColors.one_payu_colorPrimary));
                    }
                } else {
                    WalletFragment walletFragment = (WalletFragment) fragment;
                    TextView actionButton = walletFragment.verifyNumberView;
                    if (actionButton != null) {
                        actionButton.setEnabled(false);
                    }
                    TextView buttonText = walletFragment.verifyNumberView;
                    if (buttonText != null) {
                        buttonText.setTextColor(ContextCompat.getColor(walletFragment.getContext(),
                                PayuColors.payu_color_8f9dbd));
                    }
                }
                return;
            default:
                {
                    // The value is a resource id that is unboxed when passed to
                    // setBackgroundResource, so this route expects a non-null Integer.
                    Integer backgroundRes = (Integer) value;
                    View statusIconBackground = ((StatusFragment) fragment).bankImageView;
                    if (statusIconBackground != null) {
                        statusIconBackground.setBackgroundResource(backgroundRes);
                    }
                    return;
                }
        }
    }
}
