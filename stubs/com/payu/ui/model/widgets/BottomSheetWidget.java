// Stand-in for PayU CheckoutPro UI's confirmation sheet (e.g. delete a saved card): inflates "layoutId" and lets its callback bind it.
package com.payu.ui.model.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetWidget extends BottomSheetDialogFragment {
    public OnWidgetCallback listener;

    public interface OnWidgetCallback {
        void bindDeleteDialog(View view, BottomSheetWidget dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        int layoutId = arguments != null ? arguments.getInt("layoutId") : 0;
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        if (listener == null) {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment != this && fragment instanceof OnWidgetCallback) {
                    listener = (OnWidgetCallback) fragment;
                    break;
                }
            }
        }
        if (listener != null) {
            listener.bindDeleteDialog(view, this);
        }
        return view;
    }
}
