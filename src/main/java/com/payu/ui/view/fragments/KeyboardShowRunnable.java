/*
 * Asks the system input method manager to show the soft keyboard for the given input view of the
 * card fragment. It does nothing when the fragment has no activity.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardShowRunnable implements Runnable {
    public final CardInputCallback fragment;
    public final View inputView;

    public KeyboardShowRunnable(CardInputCallback fragment, EditText input) {
        this.fragment = fragment;
        this.inputView = input;
    }

    @Override
    public final void run() {
        Context activity = this.fragment.getActivity();
        InputMethodManager manager;
        if (activity != null) {
            // "input_method" is the key of the system input method service, the same value as
            // Context.INPUT_METHOD_SERVICE.
            manager = (InputMethodManager) activity.getSystemService("input_method");
        } else {
            manager = null;
        }

        if (manager != null) {
            manager.showSoftInput(this.inputView, 1);
        }
    }
}
