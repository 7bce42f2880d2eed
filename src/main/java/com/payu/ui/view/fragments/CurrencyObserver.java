/*
 * A Boolean observer that works on one of two fragment types, chosen by caseId. In case 0 a true
 * value dismisses a StatusFragment's bottom sheet, and false does nothing. In any other case it
 * drives an OptionsFragment header that offers another currency. On true it shows the header, sets
 * its label, fills the details with the payment amount plus additionalCharge run through the
 * number formatter, swaps the icon and hides the right arrow. On false it only hides the header.
 * The field is stored as a plain Fragment and cast per case, so caseId must match the concrete
 * fragment type.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.PayuDrawables;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;

import kotlin.text.StringsKt;

public final class CurrencyObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public CurrencyObserver(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        Fragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                if ((Boolean) obj) {
                    com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = ((StatusFragment) fragment).bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                }
                return;
            default:
                if ((Boolean) obj) {
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    String text = null;
                    PayUPaymentParams payUPaymentParams;
                    String amount;
                    Double baseAmount;
                    // baseAmount stays null when the API layer, the params or the amount is
                    // missing, and also when the amount string is not a number.
                    if (apiLayer != null && (payUPaymentParams = apiLayer.getPayUPaymentParams()) != null
                            && (amount = payUPaymentParams.getAmount()) != null) {
                        baseAmount = StringsKt.toDoubleOrNull(amount);
                    } else {
                        baseAmount = null;
                    }
                    Double totalAmount;
                    if (baseAmount != null) {
                        // For example, an amount of "100" with additionalCharge 2.5 gives 102.5,
                        // and without a base amount the charge alone is never shown.
                        totalAmount = baseAmount + ((OptionsFragment) fragment).additionalCharge;
                    } else {
                        totalAmount = null;
                    }
                    OptionsFragment f = (OptionsFragment) fragment;
                    View addNewCardHeader = f.addNewCardHeader;
                    if (addNewCardHeader != null) {
                        addNewCardHeader.setVisibility(View.VISIBLE);
                    }
                    TextView accessSavedOptionLabel = f.accessSavedOptionLabel;
                    if (accessSavedOptionLabel != null) {
                        Context context = f.getContext();
                        // With no context the label is set to null, which clears it.
                        accessSavedOptionLabel.setText(context != null ? context.getString(StringIds.payu_choose_currency_to_pay) : null);
                    }
                    TextView accessSavedOptionDetails = f.accessSavedOptionDetails;
                    if (accessSavedOptionDetails != null) {
                        Context context = f.getContext();
                        // With no context, text stays null and the details view is cleared. When
                        // totalAmount is null, the formatter receives null.
                        if (context != null) {
                            Object[] formatArgs = new Object[1];
                            if (totalAmount != null) {
                                // String.valueOf on a double gives forms such as "102.5" or
                                // "100.0", and that raw string is what the formatter receives.
                                text = String.valueOf(totalAmount.doubleValue());
                            }
                            formatArgs[0] = com.moengage.core.internal.storage.database.contract.ContractUtils.INSTANCE.formatIndianNumber(text);
                            text = context.getString(StringIds.payu_equivalent_to_amount, formatArgs);
                        }
                        accessSavedOptionDetails.setText(text);
                    }
                    View detailsView = f.accessSavedOptionDetails;
                    if (detailsView != null) {
                        detailsView.setVisibility(View.VISIBLE);
                    }
                    ImageView addIcon = f.addIcon;
                    if (addIcon != null) {
                        // The false branch only hides the header, so the icon, arrow and texts set
                        // here keep their values until the next true value rewrites them.
                        addIcon.setImageResource(PayuDrawables.payu_all_currencies);
                    }
                    ImageView rightArrow = f.rightArrow;
                    if (rightArrow != null) {
                        rightArrow.setVisibility(View.GONE);
                    }
                } else {
                    View addNewCardHeader = ((OptionsFragment) fragment).addNewCardHeader;
                    if (addNewCardHeader != null) {
                        addNewCardHeader.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
