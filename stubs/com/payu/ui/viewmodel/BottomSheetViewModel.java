// Stand-in for PayU CheckoutPro UI's view model of a searchable option sheet (all items and the search results).
package com.payu.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public class BottomSheetViewModel extends ViewModel {
    public ArrayList<PaymentOption> allItems = new ArrayList<>();
    public ArrayList<PaymentOption> searchResults = new ArrayList<>();
}
