/*
 * Updates a StatusFragment from LiveData. Type 0 shows the IFSC progress bar on true and hides it
 * on false; any other type writes a title into the SI summary title view.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuColors;

public final class TitleObserver implements Observer {

    // 0: loading indicator, otherwise: title text
    public final int type;
    public final StatusFragment fragment;

    public TitleObserver(StatusFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                if ((Boolean) value) {
                    if (fragment.ifscProgressBar != null) {
                        fragment.ifscProgressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fragment.ifscProgressBar != null) {
                        fragment.ifscProgressBar.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                String title;
                title = (String) value;
                // The title is set, recoloured, then made visible, so a view that was hidden
                // earlier reappears once a title arrives.
                if (fragment.siSummaryTitle != null) {
                    fragment.siSummaryTitle.setText(title);
                }
                if (fragment.siSummaryTitle != null) {
                    // ContextCompat.getColor dereferences the context, so the fragment must be
                    // attached when this branch runs.
                    fragment.siSummaryTitle.setTextColor(ContextCompat.getColor(fragment.getContext(), PayuColors.payu_color_0065ff));
                }
                if (fragment.siSummaryTitle != null) {
                    fragment.siSummaryTitle.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
