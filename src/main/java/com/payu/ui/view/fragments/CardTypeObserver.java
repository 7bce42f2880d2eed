/*
 * Route 0 writes a detected CardType into the CardBinInfo of the view model's current
 * PaymentOption, first creating an empty CardBinInfo when there is none. Any other id gives a list
 * to BottomSheetFragment's savedCardsAdapter and refreshes it. That second route acts only when
 * the fragment has a Context and initiatedFrom equals "Sodexo".
 */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardType;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.ItemListAdapter;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public final class CardTypeObserver implements Observer {
    // Picks which of the two observer behaviours runs
    public final int classId;
    public final Fragment fragment;

    public CardTypeObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                {
                    // A null type is ignored, and any card type already set on the bin info is
                    // left in place.
                    CardType type = (CardType) value;
                    if (type != null) {
                        CardInputCallback cardFragment = (CardInputCallback) fragment;
                        PaymentViewModel viewModel = cardFragment.viewModel;
                        PaymentOption paymentOption;
                        CardBinInfo cardBinInfo;
                        // The inline assignment reads paymentOption once into a local while
                        // testing it. cardBinInfo ends up null when the view model, the option or
                        // the bin info is missing.
                        if (viewModel != null && (paymentOption = viewModel.paymentOption) != null) {
                            cardBinInfo = paymentOption.getCardBinInfo();
                        } else {
                            cardBinInfo = null;
                        }
                        // An empty CardBinInfo is attached so the type has somewhere to go. For
                        // example, the first card type emitted for an option with no bin info
                        // creates one, and later emissions reuse it.
                        if (cardBinInfo == null) {
                            PaymentViewModel currentViewModel = cardFragment.viewModel;
                            if (currentViewModel != null) {
                                PaymentOption currentOption = currentViewModel.paymentOption;
                                if (currentOption != null) {
                                    currentOption.setCardBinInfo(new CardBinInfo());
                                }
                            }
                        }
                        // The view model and option are read again rather than reusing the earlier
                        // locals, so the type is written to the bin info that may have just been
                        // created above.
                        PaymentViewModel currentViewModel = cardFragment.viewModel;
                        if (currentViewModel != null) {
                            PaymentOption currentOption = currentViewModel.paymentOption;
                            if (currentOption != null) {
                                CardBinInfo binInfo = currentOption.getCardBinInfo();
                                if (binInfo != null) {
                                    binInfo.setCardType(type);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    ArrayList list = (ArrayList) value;
                    BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) fragment;
                    // The Context check skips the update when the fragment has no Context.
                    // initiatedFrom is dereferenced directly, so it must be non-null before this
                    // route runs.
                    if (bottomSheetFragment.getContext() != null && bottomSheetFragment.initiatedFrom.equals("Sodexo")) {
                        ItemListAdapter adapter = bottomSheetFragment.savedCardsAdapter;
                        if (adapter != null) {
                            // The adapter's items are replaced by the emitted list itself, and
                            // then the whole list is redrawn.
                            adapter.items = list;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
        }
    }
}
