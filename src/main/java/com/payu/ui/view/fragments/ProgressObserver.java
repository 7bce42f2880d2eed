/*
 * Applies LiveData changes to one of two fragment kinds, chosen by type. Type 0 expects a
 * CardInputCallback and shows or clears a CVV error; any other type expects a WalletListFragment
 * and toggles its progress bar. A mismatched fragment fails with ClassCastException in onChanged.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuDrawables;

public final class ProgressObserver implements Observer {

    // 0: input error on a CardInputCallback, otherwise: progress on a WalletListFragment
    public final int type;
    public final Fragment fragment;

    public ProgressObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                String error = (String) value;
                CardInputCallback inputFragment = (CardInputCallback) fragment;
                // Only null means no error. An empty string still takes the error branch: the CVV
                // box turns red and an empty message is shown.
                if (error == null) {
                    // Clearing the error restores the normal rounded background and hides the
                    // error text.
                    if (inputFragment.rlCvv != null) {
                        inputFragment.rlCvv.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_for_edittext);
                    }
                    if (inputFragment.tvErrorCvv != null) {
                        inputFragment.tvErrorCvv.setVisibility(View.GONE);
                    }
                } else {
                    if (inputFragment.rlCvv != null) {
                        inputFragment.rlCvv.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_red);
                    }
                    // The text view is made visible before its text is set, and each step checks
                    // the view for null separately.
                    if (inputFragment.tvErrorCvv != null) {
                        inputFragment.tvErrorCvv.setVisibility(View.VISIBLE);
                    }
                    if (inputFragment.tvErrorCvv != null) {
                        inputFragment.tvErrorCvv.setText(error);
                    }
                }
                return;
            default:
                Boolean progress;
                progress = (Boolean) value;
                WalletListFragment listFragment = (WalletListFragment) fragment;
                // The value must be a non-null Boolean, because the if statement unboxes it.
                if (progress) {
                    if (listFragment.progressBar != null) {
                        listFragment.progressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listFragment.progressBar != null) {
                        listFragment.progressBar.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
