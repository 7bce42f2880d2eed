/*
 * Observer with two behaviours chosen by caseIndex. Case 0 rebinds a BottomSheetFragment's
 * OptionsViewModel to its option list and selected option whenever it receives false. Any other
 * index collapses or expands an OptionsFragment's SearchView from a Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.OptionsViewModel;

public final class SearchIconifyObserver implements Observer {
    public final int caseIndex;
    public final Fragment owner;

    public SearchIconifyObserver(Fragment fragment, int i) {
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // true is ignored, so rebinding happens only on false.
                if (!((Boolean) obj).booleanValue()) {
                    BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.owner;
                    OptionsViewModel optionsViewModel = bottomSheetFragment.optionsViewModel;
                    if (optionsViewModel != null) {
                        optionsViewModel.bind(bottomSheetFragment.optionsList, bottomSheetFragment.selectedOption);
                        return;
                    }
                    return;
                }
                return;
            default:
                OptionsFragment optionsFragment = (OptionsFragment) this.owner;
                Boolean bool = (Boolean) obj;
                SearchView searchView = optionsFragment.searchView;
                if (searchView != null) {
                    // true collapses the search view to its icon, and false expands it.
                    searchView.setIconified(bool.booleanValue());
                    return;
                }
                return;
        }
    }
}
