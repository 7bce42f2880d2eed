/*
 * Its caseId picks one of two jobs. Case 0 shows or hides the OptionsFragment's search close
 * button according to a Boolean. Any other case puts a String into the card fragment's consent
 * text. The fragment is cast per case, so caseId must match its type.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class IconVisibilityObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public IconVisibilityObserver(Fragment fragment, int caseId) {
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
                    ImageView clearIcon = ((OptionsFragment) fragment).searchCloseButton;
                    if (clearIcon != null) {
                        clearIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView clearIcon = ((OptionsFragment) fragment).searchCloseButton;
                    if (clearIcon != null) {
                        clearIcon.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                {
                    String text = (String) obj;
                    // Null and empty strings are skipped, so in those cases the consent text keeps
                    // its earlier value and is not cleared.
                    if (!(text == null || text.length() == 0)) {
                        TextView infoText = ((CardInputCallback) fragment).tvConsentText;
                        if (infoText != null) {
                            infoText.setText(text);
                        }
                    }
                    return;
                }
        }
    }
}
