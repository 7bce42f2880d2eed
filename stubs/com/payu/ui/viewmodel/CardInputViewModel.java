// Stand-in for PayU CheckoutPro UI's view model of a one-field input (UPI id or wallet phone number).
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentType;

import java.util.Map;

public class CardInputViewModel extends AndroidViewModel {
    public final Application context;
    public PaymentType paymentType;
    public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> textChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputVerified = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> helperTextVisible = new MutableLiveData<>();
    public final MutableLiveData<String> helperText = new MutableLiveData<>();
    public final MutableLiveData<Integer> helperTextColor = new MutableLiveData<>();

    public CardInputViewModel(Application application, Map<String, Object> data) {
        super(application);
        context = application;
        Object type = data != null ? data.get("paymentType") : null;
        if (type instanceof PaymentType) {
            paymentType = (PaymentType) type;
        }
    }
}
