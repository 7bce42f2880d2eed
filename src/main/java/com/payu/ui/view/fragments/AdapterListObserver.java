/*
 * Observer that serves two LiveData streams of an OptionsFragment, selected by caseIndex. Case 0
 * takes a search string and filters whichever adapter exists, preferring bankAdapter. Any other
 * index takes a list of options and builds a fresh OptionsListAdapter for the all-banks recycler.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.OptionsAdapter;
import com.payu.ui.model.adapters.OptionsListAdapter;

import java.util.ArrayList;

public final class AdapterListObserver implements Observer {
    /**
     * Fixed at construction: 0 selects search filtering and every other value selects adapter
     * building, so the type onChanged expects depends on it.
     */
    public final int caseIndex;
    public final OptionsFragment owner;

    public AdapterListObserver(OptionsFragment optionsFragment, int i) {
        this.caseIndex = i;
        this.owner = optionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                OptionsFragment optionsFragment = this.owner;
                OptionsAdapter optionsAdapter = optionsFragment.bankAdapter;
                // When bankAdapter is set, this call never filters listAdapter.
                if (optionsAdapter != null) {
                    new OptionsAdapter.SearchFilter(optionsAdapter).filter(str);
                    return;
                }
                OptionsListAdapter listAdapter = optionsFragment.listAdapter;
                if (listAdapter != null) {
                    new OptionsListAdapter.SearchFilter(listAdapter).filter(str);
                    return;
                }
                return;
            default:
                OptionsFragment optionsFragment2 = this.owner;
                ArrayList arrayList = (ArrayList) obj;
                // A null list leaves the current adapter and recycler untouched.
                if (arrayList != null) {
                    OptionsListAdapter listAdapter2 = new OptionsListAdapter(optionsFragment2.getActivity(), optionsFragment2, arrayList);
                    // The adapter is stored on the fragment before it is attached, so later case 0
                    // searches filter it when no bankAdapter exists.
                    optionsFragment2.listAdapter = listAdapter2;
                    RecyclerView recyclerView = optionsFragment2.allBanksRecycler;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(listAdapter2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
