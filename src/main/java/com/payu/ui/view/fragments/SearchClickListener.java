/*
 * Click handler for the OptionsFragment's search entry. It records a "Search" payment event and
 * then puts the NetBankingViewModel into active search, which hides the search prompt and its
 * error, enables input and resets the selection to -1. The event is recorded even when the
 * fragment has no view model.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class SearchClickListener implements View.OnClickListener {
    public final OptionsFragment fragment;

    public SearchClickListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        OptionsFragment fragment = this.fragment;
        OptionsFragment.recordPaymentEvent(fragment, "Search");
        NetBankingViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.searchVisible.setValue(false);
            viewModel.searchErrorVisible.setValue(false);
            viewModel.searchActive.setValue(true);
            viewModel.searchSelection.setValue(-1);
            viewModel.searchEnabled.setValue(true);
        }
    }
}
