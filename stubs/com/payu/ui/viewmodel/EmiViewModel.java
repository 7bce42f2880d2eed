// Stand-in for PayU CheckoutPro UI's view model of the EMI form (phone number or EMI card).
package com.payu.ui.viewmodel;

import android.app.Application;

import com.payu.base.listeners.OnEligibilityListener;

import java.util.Map;

public class EmiViewModel extends PaymentViewModel implements OnEligibilityListener {
    public EmiViewModel(Application application, Map<String, Object> data) {
        super(application, data);
    }

    @Override
    public void validateForm() {
        payButtonEnabled.setValue(isMobileNumberValid || isCardNumberValid);
    }

    @Override
    public void onEligibilityChecked(boolean isEligible) {
        eligibilityCheckInProgress.setValue(false);
        isMobileNumberValid = isEligible;
        errorText.setValue(!isEligible);
        validateForm();
    }
}
