/*
 * An Integer observer that caps how many characters an input accepts. Case 0 applies the limit to
 * the card fragment's CVV field, and any other case applies it to the wallet fragment's phone
 * field.
 */
package com.payu.ui.view.fragments;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class MaxLengthObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public MaxLengthObserver(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        Fragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                {
                    Integer length = (Integer) obj;
                    TextView etCvv = ((CardInputCallback) fragment).etCvv;
                    if (etCvv != null) {
                        // setFilters replaces all existing filters on the field with this one
                        // length filter, and a null Integer fails when it is unboxed.
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                    }
                    return;
                }
            default:
                {
                    Integer length = (Integer) obj;
                    TextView etInput = ((WalletFragment) fragment).phoneEditText;
                    if (etInput != null) {
                        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                    }
                    return;
                }
        }
    }
}
