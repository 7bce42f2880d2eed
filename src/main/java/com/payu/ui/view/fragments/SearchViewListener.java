package com.payu.ui.view.fragments;

import androidx.appcompat.widget.SearchView;

/**
 * Keeps the options fragment it was created for.
 */
public final class SearchViewListener implements SearchView.OnQueryTextListener {
    public final OptionsFragment fragment;

    public SearchViewListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }
}
