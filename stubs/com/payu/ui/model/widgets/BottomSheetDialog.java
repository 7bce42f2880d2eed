// Stand-in for PayU CheckoutPro UI's bottom sheet that inflates the "layoutId" argument and hands the view to its callback.
package com.payu.ui.model.widgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialog extends BottomSheetDialogFragment {
    public OnWidgetCallback listener;
    public OnWidgetCallback onWidgetCallback;

    public interface OnWidgetCallback {
        default void onWidgetViewCreated(View view, BottomSheetDialog dialog) {
        }

        default void onBottomSheetCreated(View rootView, BottomSheetDialog dialog) {
        }

        default void onWidgetDismissed() {
        }

        default void restoreWindowResize() {
        }
    }

    /** The listener set on the sheet, else the first fragment beside it that takes the callbacks. */
    private OnWidgetCallback callback() {
        if (onWidgetCallback != null) {
            return onWidgetCallback;
        }
        if (listener == null && isAdded()) {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment != this && fragment instanceof OnWidgetCallback) {
                    listener = (OnWidgetCallback) fragment;
                    break;
                }
            }
        }
        return listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        int layoutId = arguments != null ? arguments.getInt("layoutId") : 0;
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        OnWidgetCallback callback = callback();
        if (callback != null) {
            callback.onWidgetViewCreated(view, this);
            callback.onBottomSheetCreated(view, this);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        OnWidgetCallback callback = callback();
        if (callback != null) {
            callback.onWidgetDismissed();
            callback.restoreWindowResize();
        }
    }
}
