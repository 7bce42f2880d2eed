/*
 * Route 0 applies an emitted drawable resource id as the background of StatusFragment's
 * siSummaryTitleLayout. Any other id acts on a true flag: it gives the CardInputCallback
 * fragment's rlEmiInstallment the highlighted edit-text background and darkens the text of
 * tvSelectInstallment.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuColors;
import com.payu.ui.PayuDrawables;

public final class HighlightBackgroundObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public HighlightBackgroundObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                {
                    // The value is unboxed when passed to setBackgroundResource, so this route
                    // expects a non-null Integer.
                    Integer backgroundRes = (Integer) value;
                    View statusHeaderBackground = ((StatusFragment) fragment).siSummaryTitleLayout;
                    if (statusHeaderBackground != null) {
                        statusHeaderBackground.setBackgroundResource(backgroundRes);
                    }
                    return;
                }
            default:
                // A false flag leaves the background and the text colour as they are.
                if ((Boolean) value) {
                    CardInputCallback cardFragment = (CardInputCallback) fragment;
                    View secondaryInputLayout = cardFragment.rlEmiInstallment;
                    if (secondaryInputLayout != null) {
                        secondaryInputLayout.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_for_edittext_highlighted);
                    }
                    // The colour step is skipped when the fragment has no Context, while the
                    // background above is set either way.
                    if (cardFragment.getContext() != null) {
                        TextView secondaryInputLabel = cardFragment.tvSelectInstallment;
                        if (secondaryInputLabel != null) {
                            secondaryInputLabel.setTextColor(ContextCompat.getColor(cardFragment.getContext(),
                                    PayuColors.payu_color_0d1b2e));
                        }
                    }
                }
                return;
        }
    }
}
