// Stand-in for PayU CheckoutPro UI's view model of a payment form (card, EMI, wallet): validation and LiveData the fragments observe.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardOption;
import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.models.TooltipInfo;
import com.payu.ui.model.utils.DialogHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PaymentViewModel extends AndroidViewModel {
    public final Application app;
    public final Application appContext;
    public final Application context;
    public PaymentOption paymentOption;
    public PaymentType paymentType;
    public PaymentFlowState paymentFlowState;
    public List<PaymentOption> paymentOptions = new ArrayList<>();
    public CardOption cardOption = new CardOption();
    public SodexoCardOption sodexoCardOption = new SodexoCardOption();
    public String initiatedFrom = "";
    public String cardType;
    public String cardNumberSeparator = "-";
    public String cardNumber = "";
    public String expiry = "";
    public String cvv = "";
    public String emiCardNumber = "";
    public String mobileNumber = "";
    public boolean isCardNumberValid;
    public boolean isExpiryValid;
    public boolean isCvvValid;
    public boolean isNameValid;
    public boolean isMobileNumberValid;
    public boolean isExpiryFocused;
    public boolean isCvvFocused;
    public boolean isBankDown;
    public boolean cardNumberChanged;
    public boolean cardNumberVerified;

    public final MutableLiveData<CardScheme> cardScheme = new MutableLiveData<>();
    public final MutableLiveData<CardType> cardTypeInfo = new MutableLiveData<>();
    public final MutableLiveData<String> cardBin = new MutableLiveData<>();
    public final MutableLiveData<String> bankName = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bankDownStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> issuerImage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearIssuerImage = new MutableLiveData<>();
    public final MutableLiveData<Integer> cardNumberMaxLength = new MutableLiveData<>();
    public final MutableLiveData<String> cardNumberUpdate = new MutableLiveData<>();
    public final MutableLiveData<String> cardNumberError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardNumberFieldReset = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardNumberValidity = new MutableLiveData<>();
    public final MutableLiveData<String> expiryError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expiryValidity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expiryFocus = new MutableLiveData<>();
    public final MutableLiveData<String> cvvError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvValidity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvFocus = new MutableLiveData<>();
    public final MutableLiveData<String> errorState = new MutableLiveData<>();
    public final MutableLiveData<String> customNote = new MutableLiveData<>();
    public final MutableLiveData<Boolean> payButtonEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearInput = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressColor = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> progressState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showToolTip = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dismissToolTip = new MutableLiveData<>();
    public final MutableLiveData<TooltipInfo> expiryToolTip = new MutableLiveData<>();
    public final MutableLiveData<TooltipInfo> cvvToolTip = new MutableLiveData<>();
    public final MutableLiveData<Boolean> animation = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fieldVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sodexoSelected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> textVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> checkoutNavigation = new MutableLiveData<>();
    // Full card with EMI
    public final MutableLiveData<Integer> bottomSheetLayout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeBottomSheet = new MutableLiveData<>();
    public final MutableLiveData<String> emiCardText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiLabel = new MutableLiveData<>();
    public final MutableLiveData<String> emiClearInput = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiHighlight = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiTenureClicked = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<CardScheme>> payButtonAlpha = new MutableLiveData<>();
    // EMI by phone number
    public final MutableLiveData<Boolean> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mobileTextClear = new MutableLiveData<>();
    public final MutableLiveData<String> mobileText = new MutableLiveData<>();
    public final MutableLiveData<String> mobileNumberError = new MutableLiveData<>();
    public final MutableLiveData<Integer> mobileNumberBackground = new MutableLiveData<>();
    public final MutableLiveData<String> hintPrompt = new MutableLiveData<>();
    public final MutableLiveData<Boolean> removeDrawable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> eligibilityCheckInProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> qrState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiOffer = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiErrorState = new MutableLiveData<>();
    public final MutableLiveData<String> optionalText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> blockExpiry = new MutableLiveData<>();

    public PaymentViewModel(@NonNull Application application) {
        this(application, null);
    }

    /** The map holds "paymentModel" and the other arguments a fragment hands on. */
    public PaymentViewModel(@NonNull Application application, Map<String, Object> data) {
        super(application);
        app = application;
        appContext = application;
        context = application;
        Object model = data != null ? data.get("paymentModel") : null;
        if (model instanceof PaymentModel) {
            PaymentModel paymentModel = (PaymentModel) model;
            paymentOption = paymentModel.getPaymentOption();
            paymentFlowState = paymentModel.getPaymentFlowState();
            if (paymentOption != null) {
                paymentType = paymentOption.getPaymentType();
                if (paymentOption.getOptionList() != null) {
                    paymentOptions = paymentOption.getOptionList();
                }
            }
        }
    }

    public void validateCardNumber() {
        String digits = cardNumber.replaceAll("[^0-9]", "");
        isCardNumberValid = digits.length() >= 12 && digits.length() <= 19 && luhn(digits);
        validateForm();
    }

    /** Expiry is MM/YY, not before the current month. */
    public void validateExpiry() {
        isExpiryValid = false;
        String[] parts = expiry.split("/");
        if (parts.length == 2 && parts[0].matches("\\d{2}") && parts[1].matches("\\d{2}")) {
            int month = Integer.parseInt(parts[0]);
            int year = 2000 + Integer.parseInt(parts[1]);
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            int thisMonth = now.get(Calendar.MONTH) + 1;
            isExpiryValid = month >= 1 && month <= 12 && (year > thisYear || (year == thisYear && month >= thisMonth));
        }
        validateForm();
    }

    /** Four digits for AMEX, three for the others. */
    public void validateCvv() {
        boolean amex = cardScheme.getValue() == CardScheme.AMEX;
        isCvvValid = cvv.matches(amex ? "\\d{4}" : "\\d{3}");
        validateForm();
    }

    public void validateForm() {
        payButtonEnabled.setValue(isCardNumberValid && isExpiryValid && isCvvValid);
    }

    public void showCardNumberError() {
        cardNumberError.setValue("");
    }

    public void onCardNumberFocusChanged(boolean hasFocus) {
        if (!hasFocus && !cardNumber.isEmpty()) {
            validateCardNumber();
            if (!isCardNumberValid) {
                showCardNumberError();
            }
        }
    }

    /** Hands the card to the API layer, which makes no payment in this stand-in. */
    public void makePayment() {
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer == null) {
            return;
        }
        CardOption option = cardScheme.getValue() == CardScheme.SODEXO ? sodexoCardOption : cardOption;
        PaymentModel model = new PaymentModel();
        model.setPaymentOption(option);
        model.setPaymentFlowState(paymentFlowState);
        apiLayer.makePayment(model, DialogHolder.createPaymentCallback(appContext, option.getAdditionalCharge(), paymentType));
    }

    public void updateFeeDetails(Double convenienceFee, Double gst, boolean isSiNetBanking) {
        if (paymentOption != null) {
            paymentOption.setAdditionalCharge(convenienceFee);
            paymentOption.setGst(gst);
        }
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
