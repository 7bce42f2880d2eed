/*
 * Copies each emitted String into WalletFragment's walletNameView.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextSetObserver implements Observer {
    public final WalletFragment walletFragment;

    public TextSetObserver(WalletFragment walletFragment) {
        this.walletFragment = walletFragment;
    }

    @Override
    public final void onChanged(Object value) {
        String text = (String) value;
        TextView subtitleText = walletFragment.walletNameView;
        if (subtitleText != null) {
            // A null value goes straight to setText, which a TextView shows as empty text.
            subtitleText.setText(text);
        }
    }
}
