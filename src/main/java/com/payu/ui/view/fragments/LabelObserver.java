/*
 * Its caseId picks one of two jobs. Case 0 copies a String into a BottomSheetFragment's saved-card
 * label. Any other case shows or hides the card fragment's EMI interest text according to a
 * Boolean. The fragment is cast per case, so caseId must match its type.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class LabelObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public LabelObserver(Fragment fragment, int caseId) {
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
                    String text = (String) obj;
                    TextView savedCardText = ((BottomSheetFragment) fragment).savedCardText;
                    if (savedCardText != null) {
                        // Unlike the consent-text case in IconVisibilityObserver, null text is
                        // applied here too, and it clears the label.
                        savedCardText.setText(text);
                    }
                    return;
                }
            default:
                if ((Boolean) obj) {
                    View view = ((CardInputCallback) fragment).tvEmiInterest;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view = ((CardInputCallback) fragment).tvEmiInterest;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
