/*
 * Reacts to LiveData emissions by one of two routes chosen by classId. Route 0 clears the selected
 * row of an OptionsFragment's bank adapter when a true flag arrives. Any other id shows the dialog
 * described by an emitted DialogModel through DialogHolder on a CardInputCallback fragment.
 */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.OptionsAdapter;
import com.payu.ui.model.models.DialogModel;
import com.payu.ui.model.utils.DialogHolder;

public final class AdapterRefreshObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public AdapterRefreshObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Any classId other than 0 falls to the dialog branch, so the fragment passed in must be
        // of the type that route casts to, or the cast throws ClassCastException.
        switch (classId) {
            case 0:
                if ((Boolean) value) {
                    OptionsAdapter optionsAdapter = ((OptionsFragment) fragment).bankAdapter;
                    if (optionsAdapter != null) {
                        // Clear the selection and redraw the previously selected row
                        int previousPosition = optionsAdapter.selectedPosition;
                        // The -1 marks no row as selected, and the old index has to be saved in
                        // previousPosition first because this assignment overwrites it; for
                        // example, selectedPosition 3 becomes -1 and row 3 is rebound.
                        optionsAdapter.selectedPosition = -1;
                        optionsAdapter.notifyItemChanged(previousPosition);
                    }
                }
                return;
            default:
                {
                    DialogModel dialogModel = (DialogModel) value;
                    // A null model does nothing, so posting null does not open a dialog.
                    if (dialogModel != null) {
                        CardInputCallback cardFragment = (CardInputCallback) fragment;
                        DialogHolder.show(cardFragment.getActivity(), cardFragment, null, dialogModel);
                    }
                    return;
                }
        }
    }
}
