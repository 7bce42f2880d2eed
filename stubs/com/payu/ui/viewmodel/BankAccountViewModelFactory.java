// Stand-in for PayU CheckoutPro UI's view model factory used by the card and bank account forms.
package com.payu.ui.viewmodel;

import android.app.Application;

import java.util.Map;

public class BankAccountViewModelFactory extends ViewModelFactory {
    public BankAccountViewModelFactory(Application application, Map<String, Object> data) {
        super(application, data);
    }
}
