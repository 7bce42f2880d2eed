/*
 * Handles a click that clears the OptionsFragment's bank search. It records a "Search Cleared"
 * event, empties the SearchView query and asks the NetBankingViewModel to clear its search.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class SearchClearClickListener implements View.OnClickListener {
    public final OptionsFragment optionsFragment;

    public SearchClearClickListener(OptionsFragment optionsFragment) {
        this.optionsFragment = optionsFragment;
    }

    @Override
    public final void onClick(View view) {
        OptionsFragment optionsFragment = this.optionsFragment;
        // The event is recorded before the view model check, so it is logged even when there is no
        // view model.
        OptionsFragment.recordPaymentEvent(optionsFragment, "Search Cleared");
        NetBankingViewModel viewModel = optionsFragment.viewModel;
        if (viewModel != null) {
            // The query is emptied before the whole list is shown again.
            if (optionsFragment.searchView != null) {
                // Passing false empties the query without submitting it.
                optionsFragment.searchView.setQuery("", false);
            }
            viewModel.clearSearch();
        }
    }
}
