// Stand-in for PayU CheckoutPro UI's view model of the full card form with EMI tenures.
package com.payu.ui.viewmodel;

import android.app.Application;

import java.util.Map;

public class FullCardViewModel extends PaymentViewModel {
    public FullCardViewModel(Application application, Map<String, Object> data) {
        super(application, data);
    }
}
