package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.SearchViewModel;

/**
 * Clears the options search: logs the event, empties the query, shows the options and hides the
 * clear button.
 */
public final class SearchClearClickListener implements View.OnClickListener {
    public final OptionsFragment optionsFragment;

    public SearchClearClickListener(OptionsFragment optionsFragment) {
        this.optionsFragment = optionsFragment;
    }

    @Override
    public final void onClick(View view) {
        OptionsFragment optionsFragment = this.optionsFragment;
        OptionsFragment.trackEvent(optionsFragment, "Search Cleared");
        SearchViewModel searchViewModel = optionsFragment.searchViewModel;
        if (searchViewModel != null) {
            // Posts the empty text before showOptions so observers see the cleared query first.
            searchViewModel.searchText.setValue("");
            searchViewModel.showOptions.setValue(Boolean.TRUE);
            searchViewModel.showClearButton.setValue(Boolean.FALSE);
        }
    }
}
