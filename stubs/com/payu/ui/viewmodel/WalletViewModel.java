// Stand-in for PayU CheckoutPro UI's view model of the wallet/UPI form (phone number or VPA).
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.WalletOption;

import java.util.Map;

public class WalletViewModel extends PaymentViewModel {
    public boolean hintPickerShown;
    public boolean hintRequested;
    public final MutableLiveData<Boolean> showPhoneHint = new MutableLiveData<>();
    public final MutableLiveData<String> walletName = new MutableLiveData<>();
    public final MutableLiveData<String> footerWalletName = new MutableLiveData<>();
    public final MutableLiveData<Boolean> footerVisible = new MutableLiveData<>();
    public final MutableLiveData<Integer> walletIcon = new MutableLiveData<>();
    public final MutableLiveData<String> phoneNumberLabelText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneNumberLabelVisible = new MutableLiveData<>();
    public final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public final MutableLiveData<String> phoneNumberError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneInputEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneLayoutVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verifyNumberVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verifyNumberEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verifyProgressVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verifiedTextVisible = new MutableLiveData<>();
    public final MutableLiveData<String> verifiedText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verifiedIconVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> siSummaryVisible = new MutableLiveData<>();
    public final MutableLiveData<String> siSummaryTitle = new MutableLiveData<>();
    public final MutableLiveData<String> consentText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> consentVisible = new MutableLiveData<>();

    public WalletViewModel(Application application, Map<String, Object> data) {
        super(application, data);
        if (paymentOption != null) {
            walletName.setValue(paymentOption.getBankName());
            footerWalletName.setValue(paymentOption.getBankName());
        }
        phoneInputEnabled.setValue(true);
        phoneLayoutVisible.setValue(true);
        payButtonEnabled.setValue(false);
    }

    public void onPhoneFocusChanged(boolean hasFocus) {
        if (hasFocus && !hintRequested && (mobileNumber == null || mobileNumber.isEmpty())) {
            hintRequested = true;
            showPhoneHint.setValue(true);
        }
    }

    public void onPhoneNumberSelected(String number) {
        phoneNumber.setValue(number);
    }

    /** A wallet takes a 10-digit mobile number; a UPI option takes any non-empty VPA. */
    public void onPhoneTextChanged(String text) {
        mobileNumber = text == null ? "" : text.trim();
        isMobileNumberValid = paymentOption instanceof WalletOption
                ? mobileNumber.matches("[6789][0-9]{9}") : !mobileNumber.isEmpty();
        phoneNumberError.setValue(null);
        verifyNumberEnabled.setValue(isMobileNumberValid);
        payButtonEnabled.setValue(isMobileNumberValid);
    }

    /** Verification is the payment service's; the stand-in verifies nothing. */
    public void verifyPhoneNumber(String number) {
        verifyProgressVisible.setValue(false);
        verifiedIconVisible.setValue(false);
        verifiedTextVisible.setValue(false);
    }
}
