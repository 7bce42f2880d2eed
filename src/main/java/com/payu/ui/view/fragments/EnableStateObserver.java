/*
 * Its caseId picks one of two jobs. Case 0 takes a Boolean and either enables the card fragment's
 * pay button at full opacity or disables it at half opacity, so the dimming always matches whether
 * the button can be tapped. Any other case copies an emitted String into the OptionsFragment's
 * search field. The fragment is cast per case.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class EnableStateObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public EnableStateObserver(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        Fragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                if ((Boolean) obj) {
                    View btnPay = ((CardInputCallback) fragment).btnPay;
                    if (btnPay != null) {
                        btnPay.setAlpha(1.0F);
                    }
                    if (btnPay != null) {
                        btnPay.setEnabled(true);
                    }
                } else {
                    View btnPay = ((CardInputCallback) fragment).btnPay;
                    if (btnPay != null) {
                        btnPay.setAlpha(0.5F);
                    }
                    if (btnPay != null) {
                        btnPay.setEnabled(false);
                    }
                }
                return;
            default:
                {
                    String text = (String) obj;
                    TextView searchEditText = ((OptionsFragment) fragment).searchEditText;
                    if (searchEditText != null) {
                        // Setting the text here also fires any TextWatcher attached to the search
                        // field.
                        searchEditText.setText(text);
                    }
                    return;
                }
        }
    }
}
