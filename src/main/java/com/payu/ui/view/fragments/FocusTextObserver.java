/*
 * Route 0 moves focus to the CardInputCallback fragment's etCvv when a true flag arrives. Any
 * other id writes the emitted text into WalletFragment's phoneEditText and puts the cursor at its
 * end.
 */
package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class FocusTextObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public FocusTextObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                if ((Boolean) value) {
                    ((CardInputCallback) fragment).etCvv.requestFocus();
                }
                return;
            default:
                {
                    String text = (String) value;
                    WalletFragment walletFragment = (WalletFragment) fragment;
                    EditText numberInput = walletFragment.phoneEditText;
                    if (numberInput != null) {
                        numberInput.setText(text);
                    }
                    EditText input = walletFragment.phoneEditText;
                    if (input != null) {
                        // Selecting at text.length() places the cursor after the last character;
                        // for example, "abc" puts it at index 3.
                        input.setSelection(text.length());
                    }
                    return;
                }
        }
    }
}
