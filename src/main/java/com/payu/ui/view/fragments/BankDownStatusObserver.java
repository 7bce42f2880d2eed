/*
 * Pushes LiveData values into one of two fragments, and classId picks the route. Route 0 records a
 * bank-down flag on a CardInputCallback's PaymentViewModel. When the bank is down and the card
 * number is valid, it also marks the card field red and shows a bank-down message in tvOfferText.
 * Any other id switches a BottomSheetFragment's ItemAdapter between the view model's search
 * results and its full item list, then refreshes the list.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.PayuColors;
import com.payu.ui.PayuDrawables;
import com.payu.ui.PayuStrings;
import com.payu.ui.model.adapters.ItemAdapter;
import com.payu.ui.viewmodel.BottomSheetViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class BankDownStatusObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public BankDownStatusObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                {
                    // Route 0 expects a Boolean, and a null value leaves both the view model and
                    // the views untouched.
                    Boolean isBankDown = (Boolean) value;
                    if (isBankDown != null) {
                        CardInputCallback cardFragment = (CardInputCallback) fragment;
                        PaymentViewModel viewModel = cardFragment.viewModel;
                        if (viewModel != null) {
                            // The flag is stored on the view model whether or not the error UI
                            // below ends up being shown.
                            viewModel.isBankDown = isBankDown;
                        }
                        PaymentViewModel currentViewModel = cardFragment.viewModel;
                        // Card validity is read from the view model after the flag is written, and
                        // with no view model the result is null.
                        Boolean isCardValid = currentViewModel != null ? Boolean.valueOf(currentViewModel.isCardNumberValid) : null;
                        // Both conditions must hold: a valid number with the bank down gives the
                        // red border and message, while a bank-down flag on a number not yet valid
                        // changes no views here.
                        if (isBankDown && isCardValid) {
                            View cardNumberLayout = cardFragment.rlCardNumber;
                            if (cardNumberLayout != null) {
                                cardNumberLayout.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_red);
                            }
                            // The same tvOfferText view gets its text, its visibility and its
                            // colour in three separate null-checked steps.
                            TextView cardNumberError = cardFragment.tvOfferText;
                            if (cardNumberError != null) {
                                cardNumberError.setText(cardFragment.getResources().getString(PayuStrings.payu_bankdown));
                            }
                            View errorView = cardFragment.tvOfferText;
                            if (errorView != null) {
                                errorView.setVisibility(View.VISIBLE);
                            }
                            TextView errorText = cardFragment.tvOfferText;
                            if (errorText != null) {
                                // The error colour is resolved from the fragment's current Context
                                // at the moment of the emission.
                                errorText.setTextColor(ContextCompat.getColor(cardFragment.getContext(),
                                        PayuColors.payu_color_de350b));
                            }
                        }
                    }
                    return;
                }
            default:
                // True means a search filter is active, so the adapter is pointed at searchResults
                // and flagged as filtered; false points it back at allItems and clears the flag.
                if ((Boolean) value) {
                    BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) fragment;
                    ItemAdapter adapter = bottomSheetFragment.adapter;
                    if (adapter != null) {
                        BottomSheetViewModel viewModel = bottomSheetFragment.viewModel;
                        // With no view model, the adapter's items become null.
                        adapter.items = viewModel != null ? viewModel.searchResults : null;
                    }
                    if (adapter != null) {
                        adapter.isFiltered = true;
                    }
                    if (adapter != null) {
                        // notifyDataSetChanged is used because the whole backing list has been
                        // replaced, not single rows.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) fragment;
                    ItemAdapter adapter = bottomSheetFragment.adapter;
                    if (adapter != null) {
                        BottomSheetViewModel viewModel = bottomSheetFragment.viewModel;
                        adapter.items = viewModel != null ? viewModel.allItems : null;
                    }
                    if (adapter != null) {
                        adapter.isFiltered = false;
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
        }
    }
}
