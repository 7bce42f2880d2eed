/*
 * Applies LiveData changes to one of two fragment kinds, chosen by type. Type 0 expects a
 * HostFragment and shows an Event's string in a dialog; any other type expects a
 * BottomSheetFragment and toggles its SI summary title layout. Pairing a type with the other
 * fragment kind fails with ClassCastException in onChanged.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuDrawables;
import com.payu.ui.model.utils.DialogHolder;
import com.payu.ui.viewmodel.Event;

public final class MessageObserver implements Observer {

    // 0: message event on a HostFragment, otherwise: content visibility on a BottomSheetFragment
    public final int type;
    public final Fragment fragment;

    public MessageObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                String string;
                Event event = (Event) value;
                // Takes the event's content through getContentIfNotHandled and shows it with the
                // cards placeholder drawable, using the host fragment's activity.
                string = (String) event.getContentIfNotHandled();
                DialogHolder.show(string, PayuDrawables.payu_cards_placeholder, ((HostFragment) fragment).getActivity());
                return;
            default:
                Boolean dismiss;
                dismiss = (Boolean) value;
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) fragment;
                // A true value hides the layout and a false value shows it; the value must be a
                // non-null Boolean for the unboxing.
                if (dismiss) {
                    if (bottomSheetFragment.siSummaryTitleLayout != null) {
                        bottomSheetFragment.siSummaryTitleLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (bottomSheetFragment.siSummaryTitleLayout != null) {
                        bottomSheetFragment.siSummaryTitleLayout.setVisibility(View.VISIBLE);
                    }
                }
                return;
        }
    }
}
