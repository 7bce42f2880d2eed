/*
 * Observer for a StatusFragment, with two behaviours chosen by caseIndex. Case 0 shows or hides
 * the IFSC progress bar from a Boolean, and any other index writes a String into the IFSC error
 * label.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class VisibilityTextObserver implements Observer {
    public final int caseIndex;
    public final StatusFragment owner;

    public VisibilityTextObserver(StatusFragment statusFragment, int i) {
        this.caseIndex = i;
        this.owner = statusFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    View view = this.owner.ifscProgressBar;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view2 = this.owner.ifscProgressBar;
                    if (view2 != null) {
                        // GONE removes the bar from the layout rather than leaving an empty gap.
                        view2.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                String str = (String) obj;
                TextView textView = this.owner.ifscErrorText;
                if (textView != null) {
                    // Only the text changes; this code does not touch the error label's
                    // visibility.
                    textView.setText(str);
                }
                return;
        }
    }
}
