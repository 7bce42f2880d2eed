/*
 * Focus handler for the OptionsFragment's search field that acts only when focus is lost. If the
 * field holds text, hasQuery is set to true; if it is empty, the view model clears the search.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final OptionsFragment fragment;

    public SearchFocusListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            OptionsFragment fragment = this.fragment;
            NetBankingViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                EditText searchEditText = fragment.searchEditText;
                // If the field is missing, String.valueOf turns it into the string "null", whose
                // length is 4, so that case also counts as holding text.
                if (String.valueOf(searchEditText != null ? searchEditText.getText() : null).length() > 0) {
                    viewModel.hasQuery.setValue(Boolean.TRUE);
                } else {
                    viewModel.clearSearch();
                }
            }
        }
    }
}
