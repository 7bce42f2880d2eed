// Stand-in for PayU CheckoutPro UI's plain option list adapter: the bank list adapter with the screen itself as the selection listener when it is one.
package com.payu.ui.model.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PaymentOption;

import java.util.List;

public class OptionsListAdapter extends OptionsAdapter {
    public OptionsListAdapter(Context context, Fragment fragment, List<PaymentOption> items) {
        super(context, fragment, fragment instanceof BankSelectionListener ? (BankSelectionListener) fragment : null, items, null);
    }

    public static class SearchFilter extends OptionsAdapter.SearchFilter {
        public SearchFilter(OptionsListAdapter adapter) {
            super(adapter);
        }
    }
}
