/*
 * Observer for a fragment, with its behaviour chosen by caseIndex. Case 0 treats the owner as a
 * CardInputCallback and records a card category string on the view model's PaymentOption, creating
 * an empty CardBinInfo first if there is none. Any other index treats the owner as a
 * BottomSheetFragment and shows or hides its add-new-card header from a Boolean.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class CardBinObserver implements Observer {
    public final int caseIndex;
    /**
     * Typed as Fragment because its concrete class depends on caseIndex; the casts in onChanged
     * throw ClassCastException if owner and index do not match.
     */
    public final Fragment owner;

    public CardBinObserver(Fragment fragment, int i) {
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                // A null category is ignored, so an earlier category stays on the CardBinInfo.
                if (str != null) {
                    CardInputCallback cardInputCallback = (CardInputCallback) this.owner;
                    PaymentViewModel paymentViewModel = cardInputCallback.viewModel;
                    PaymentOption paymentOption2;
                    CardBinInfo cardBinInfo = null;
                    if (!(paymentViewModel == null || (paymentOption2 = paymentViewModel.paymentOption) == null)) {
                        cardBinInfo = paymentOption2.getCardBinInfo();
                    }
                    // Creating the CardBinInfo here means the category below is stored even on the
                    // first update for a payment option.
                    if (cardBinInfo == null) {
                        PaymentViewModel paymentViewModel2 = cardInputCallback.viewModel;
                        PaymentOption paymentOption;
                        if (!(paymentViewModel2 == null || (paymentOption = paymentViewModel2.paymentOption) == null)) {
                            paymentOption.setCardBinInfo(new CardBinInfo());
                        }
                    }
                    PaymentViewModel paymentViewModel3 = cardInputCallback.viewModel;
                    PaymentOption paymentOption4;
                    CardBinInfo cardBinInfo2;
                    // The chain is read again after the possible creation; with no view model or
                    // payment option, nothing is stored.
                    if (!(paymentViewModel3 == null || (paymentOption4 = paymentViewModel3.paymentOption) == null || (cardBinInfo2 = paymentOption4.getCardBinInfo()) == null)) {
                        cardBinInfo2.setCardCategory(str);
                        return;
                    }
                    return;
                }
                return;
            default:
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.owner;
                Boolean bool = (Boolean) obj;
                // true shows the header, while false uses GONE, which also removes it from the
                // layout.
                if (bool.booleanValue()) {
                    View view3 = bottomSheetFragment.addNewCardHeader;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                View view4 = bottomSheetFragment.addNewCardHeader;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
