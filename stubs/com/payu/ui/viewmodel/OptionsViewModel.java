// Stand-in for PayU CheckoutPro UI's option sheet view model: holds the options a sheet lists and the one picked.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.PaymentOption;

import java.util.List;

public class OptionsViewModel extends ViewModel {
    public final MutableLiveData<List<PaymentOption>> options = new MutableLiveData<>();
    public final MutableLiveData<PaymentOption> selectedOption = new MutableLiveData<>();

    public void bind(List<PaymentOption> list, PaymentOption selected) {
        options.setValue(list);
        selectedOption.setValue(selected);
    }
}
