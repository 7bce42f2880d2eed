// Stand-in for PayU CheckoutPro UI's view model of the EMI form (phone number or EMI card).
package com.payu.ui.viewmodel;

import android.app.Application;

import java.util.Map;

public class EmiViewModel extends PaymentViewModel {
    public EmiViewModel(Application application, Map<String, Object> data) {
        super(application, data);
    }

    @Override
    public void validateForm() {
        payButtonEnabled.setValue(isMobileNumberValid || isCardNumberValid);
    }
}
