/*
 * Query listener for the OptionsFragment's bank search. Submit returns false, which leaves it to
 * the SearchView's default handling. Each text change updates hasQuery and tells the fragment
 * whether to show its no-results state.
 */
package com.payu.ui.view.fragments;

import androidx.appcompat.widget.SearchView;

import com.payu.base.models.PaymentOption;

public final class SearchViewListener implements SearchView.OnQueryTextListener {
    public final OptionsFragment fragment;

    public SearchViewListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /** Shows the no-results message when no bank name contains the typed text, ignoring case. */
    @Override
    public boolean onQueryTextChange(String newText) {
        String query = newText == null ? "" : newText.trim().toLowerCase();
        // An empty query counts as found, so clearing the search never shows no-results. For the
        // query "hd", any bank name containing "HD" or "hd" sets found.
        boolean found = query.isEmpty();
        if (fragment.getAllBanks() != null) {
            for (PaymentOption bank : fragment.getAllBanks()) {
                found |= bank.getBankName().toLowerCase().contains(query);
            }
        }
        if (fragment.viewModel != null) {
            fragment.viewModel.hasQuery.setValue(!query.isEmpty());
        }
        // The untrimmed text is passed on here, although the matching above used the trimmed,
        // lower-cased query.
        fragment.showNoResults(newText, !found);
        return true;
    }
}
