// Stand-in for PayU CheckoutPro UI's view model of the bank account form (account number, holder, IFSC, type, verification mode).
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.listeners.OnIFSCDetailsListener;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;

import java.util.Map;

public class BankAccountViewModel extends AndroidViewModel implements OnIFSCDetailsListener {
    public final Application appContext;
    public PaymentOption paymentOption;
    public PaymentFlowState paymentFlowState;
    public String ifscCode = "";
    public String verificationMode = "";
    public boolean accountNumberValid;
    public boolean accountHolderNameValid;
    public boolean ifscValid;
    public boolean accountTypeValid;
    public boolean accountTypeFieldHighlighted;
    public boolean verificationModeFieldHighlighted;

    public final MutableLiveData<Integer> accountHolderNameBackground = new MutableLiveData<>();
    public final MutableLiveData<Boolean> accountHolderNameFocused = new MutableLiveData<>();
    public final MutableLiveData<Integer> accountTypeSheetLayout = new MutableLiveData<>();
    public final MutableLiveData<Integer> verificationModeSheetLayout = new MutableLiveData<>();
    public final MutableLiveData<Integer> ifscBackground = new MutableLiveData<>();
    public final MutableLiveData<String> ifscError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
    public final MutableLiveData<Integer> buttonState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> checkboxState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> currencyText = new MutableLiveData<>();
    public final MutableLiveData<String> displayText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableState = new MutableLiveData<>();
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fieldVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> focusState = new MutableLiveData<>();
    public final MutableLiveData<String> hintText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hintVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> labelText = new MutableLiveData<>();
    public final MutableLiveData<PaymentState> paymentState = new MutableLiveData<>();
    public final MutableLiveData<String> textState = new MutableLiveData<>();

    public BankAccountViewModel(Application application, Map<String, Object> data) {
        super(application);
        appContext = application;
        Object model = data != null ? data.get("paymentModel") : null;
        if (model instanceof PaymentModel) {
            paymentOption = ((PaymentModel) model).getPaymentOption();
            paymentFlowState = ((PaymentModel) model).getPaymentFlowState();
        }
    }

    /** An account number has 9 to 18 digits; the error shows once the field is left. */
    public void validateAccountNumber(String accountNumber, boolean hasFocus) {
        String number = accountNumber != null ? accountNumber.trim() : "";
        accountNumberValid = number.matches("\\d{9,18}");
        errorText.setValue(!hasFocus && !number.isEmpty() && !accountNumberValid ? "" : null);
        validateFields();
    }

    public void onAccountNumberFocusChanged(boolean hasFocus) {
        focusState.setValue(hasFocus);
    }

    public void setAccountTypeFieldHighlighted(boolean highlighted) {
        accountTypeFieldHighlighted = highlighted;
    }

    public void setVerificationModeFieldHighlighted(boolean highlighted) {
        verificationModeFieldHighlighted = highlighted;
    }

    public void selectVerificationMode(String mode) {
        verificationMode = mode;
        validateFields();
    }

    /** Closes whichever selection sheet is open. */
    public void dismissBottomSheet() {
        accountTypeSheetLayout.setValue(null);
        verificationModeSheetLayout.setValue(null);
    }

    public void validateFields() {
        buttonEnabled.setValue(accountNumberValid && accountHolderNameValid && ifscValid && accountTypeValid
                && !verificationMode.isEmpty());
    }

    /** The bank name of the IFSC code, or null when no branch has it. */
    @Override
    public void onIFSCDetails(String bankName) {
        ifscValid = bankName != null;
        validateFields();
    }
}
