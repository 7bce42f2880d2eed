/*
 * A String observer with two uses, chosen by caseId. Case 0 shows a HostFragment's
 * standing-instruction summary title and puts the emitted text in it. Any other case treats the
 * value as an IFSC error for a StatusFragment: a non-null message is shown in the
 * payu_color_de350b color, and null hides the error view. The fragment is cast per case, so caseId
 * must match its concrete type.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuColors;

public final class DescriptionObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public DescriptionObserver(Fragment fragment, int caseId) {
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
                    HostFragment hostFragment = (HostFragment) fragment;
                    View titleView = hostFragment.siSummaryTitleView;
                    // The title is made visible for every value, so a null string leaves a visible
                    // but empty title.
                    if (titleView != null) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    TextView siSummaryTitleView = hostFragment.siSummaryTitleView;
                    if (siSummaryTitleView != null) {
                        siSummaryTitleView.setText(text);
                    }
                    return;
                }
            default:
                {
                    String error = (String) obj;
                    // An empty string is not null, so it still shows the error view, with no text
                    // in it.
                    if (error != null) {
                        StatusFragment statusFragment = (StatusFragment) fragment;
                        TextView ifscErrorText = statusFragment.ifscErrorText;
                        if (ifscErrorText != null) {
                            ifscErrorText.setText(error);
                        }
                        TextView errorTextView = statusFragment.ifscErrorText;
                        if (errorTextView != null) {
                            // This needs an attached fragment, because the color is resolved from
                            // its context.
                            errorTextView.setTextColor(ContextCompat.getColor(statusFragment.getContext(),
                                    PayuColors.payu_color_de350b));
                        }
                        View errorView = statusFragment.ifscErrorText;
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View errorView = ((StatusFragment) fragment).ifscErrorText;
                        if (errorView != null) {
                            errorView.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
        }
    }
}
