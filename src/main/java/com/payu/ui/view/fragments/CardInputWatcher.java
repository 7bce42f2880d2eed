/*
 * Watches an input in the wallet fragment and, after every edit, resets the shared
 * CardInputViewModel's error, verification and helper-text flags before it recomputes whether the
 * input is valid. The validity rule depends on the view model's payment type, mapped through
 * PaymentTypeSwitchMap. Mapped case 1 accepts any non-blank text, and it also shows a
 * supported-VPA helper text when the SDK payment params carry standing-instruction params. Mapped
 * case 2 requires a ten-digit number whose first digit is 6 to 9. Other types leave inputValid as
 * it was, and nothing happens while the fragment has no view model.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentType;
import com.payu.ui.PayuColors;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.viewmodel.CardInputViewModel;
import com.payu.ui.viewmodel.PaymentTypeSwitchMap;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class CardInputWatcher implements TextWatcher {
    public final WalletFragment fragment;

    public CardInputWatcher(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only afterTextChanged does any work, and the other two callbacks are empty; without a
        // view model the edit is ignored.
        CardInputViewModel viewModel = this.fragment.inputViewModel;
        if (viewModel != null) {
            String cardNumber = String.valueOf(s);
            // These flags are cleared first so that stale error or helper text never survives an
            // edit, although the branch below may switch the helper text back on.
            viewModel.errorVisible.setValue(false);
            viewModel.textChanged.setValue(true);
            viewModel.inputVerified.setValue(false);
            viewModel.helperTextVisible.setValue(false);
            PaymentType paymentType = viewModel.paymentType;
            if (paymentType != null) {
                switch (PaymentTypeSwitchMap.$SwitchMap$com$payu$base$models$PaymentType$$[paymentType.ordinal()]) {
                    case 1:
                        {
                            // A missing API layer or missing payment params is treated the same as
                            // having no standing-instruction params.
                            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                            PayUPaymentParams payUPaymentParams;
                            PayUSIParams payUSIParams;
                            if (apiLayer != null && (payUPaymentParams = apiLayer.getPayUPaymentParams()) != null) {
                                payUSIParams = payUPaymentParams.getPayUSIParams();
                            } else {
                                payUSIParams = null;
                            }
                            // Because the text is trimmed, an input made only of spaces, such as "
                            // ", counts as invalid.
                            viewModel.inputValid.setValue(StringsKt.trim(cardNumber).toString().length() > 0);
                            // Standing-instruction payments also show which VPAs are supported
                            if (payUSIParams != null) {
                                viewModel.helperText.setValue(viewModel.context.getString(StringIds.payu_vpa_supported_text));
                                viewModel.helperTextVisible.setValue(true);
                                viewModel.helperTextColor.setValue(Integer.valueOf(PayuColors.payu_color_0065ff));
                            }
                            break;
                        }
                    case 2:
                        // The pattern must match the whole string: one digit from 6 to 9 and then
                        // nine more digits. For example, "9876543210" passes, while "5876543210"
                        // and any 11-digit string fail.
                        viewModel.inputValid.setValue(Pattern.compile("[6789][0-9]{9}?").matcher(cardNumber).matches());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
