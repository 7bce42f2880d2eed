/*
 * Drives an OptionsFragment from LiveData. Type 0 shows the search view layout on true and hides
 * it on false; any other type rebuilds the adapter of the bank list.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.OptionsAdapter;

import java.util.ArrayList;

public final class OptionsListObserver implements Observer {

    // 0: loading indicator, otherwise: option list
    public final int type;
    public final OptionsFragment fragment;

    public OptionsListObserver(OptionsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                if ((Boolean) value) {
                    if (fragment.searchViewLayout != null) {
                        fragment.searchViewLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fragment.searchViewLayout != null) {
                        fragment.searchViewLayout.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                ArrayList list = (ArrayList) value;
                // A null list is ignored, so the previous adapter stays in place.
                if (list == null) {
                    return;
                }
                // A new adapter is built for every non-null list. The fragment is passed for two
                // parameters, along with its activity and its payment type.
                OptionsAdapter optionsAdapter =
                        new OptionsAdapter(fragment.getActivity(), fragment,
                                fragment, list,
                                fragment.paymentType);
                // The adapter is stored on the fragment before it is attached, so bankAdapter
                // refers to the new adapter even when the recycler is null.
                fragment.bankAdapter = optionsAdapter;
                if (fragment.allBanksRecycler != null) {
                    fragment.allBanksRecycler.setAdapter(optionsAdapter);
                }
                return;
        }
    }
}
