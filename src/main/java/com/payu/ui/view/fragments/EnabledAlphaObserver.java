/*
 * Route 0 switches StatusFragment's payButton between fully opaque and enabled, or half
 * transparent and disabled, from a Boolean. Any other id stores an emitted list as the
 * CardInputCallback fragment's cardSchemes.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class EnabledAlphaObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public EnabledAlphaObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                // Alpha 1.0 with enabled true, or 0.5 with enabled false, keeps the button's look
                // matching whether it accepts clicks.
                if ((Boolean) value) {
                    View continueButton = ((StatusFragment) fragment).payButton;
                    if (continueButton != null) {
                        continueButton.setAlpha(1.0F);
                    }
                    if (continueButton != null) {
                        continueButton.setEnabled(true);
                    }
                } else {
                    View continueButton = ((StatusFragment) fragment).payButton;
                    if (continueButton != null) {
                        continueButton.setAlpha(0.5F);
                    }
                    if (continueButton != null) {
                        continueButton.setEnabled(false);
                    }
                }
                return;
            default:
                {
                    ArrayList list = (ArrayList) value;
                    ((CardInputCallback) fragment).cardSchemes = list;
                    return;
                }
        }
    }
}
