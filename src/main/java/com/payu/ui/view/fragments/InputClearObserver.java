/*
 * Applies LiveData changes to a CardInputCallback's views. Type 0 clears the add-card field when
 * the value is true; any other type sets the EMI-installment label's text.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;

import androidx.lifecycle.Observer;

public final class InputClearObserver implements Observer {

    // 0: clear request for the input field, otherwise: message text
    public final int type;
    public final CardInputCallback fragment;

    public InputClearObserver(CardInputCallback fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                // A false value does nothing. The field is cleared in place through its Editable,
                // and a null field or a null Editable is skipped.
                if ((Boolean) value) {
                    if (fragment.etAddCard != null) {
                        Editable text = fragment.etAddCard.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                }
                return;
            default:
                String message;
                // The cast accepts null; the only guard before setText is the label's own null
                // check.
                message = (String) value;
                if (fragment.tvSelectEmiInstallment != null) {
                    fragment.tvSelectEmiInstallment.setText(message);
                }
                return;
        }
    }
}
