// Stand-in for PayU CheckoutPro UI's utility calls (network check, messages, charges).
package com.payu.ui.model.utils;

import android.app.Activity;
import android.content.Context;

import com.payu.base.models.PaymentType;

import java.util.HashMap;

public final class Utils {
    private Utils() {
    }

    public static boolean isOnline(Context context) {
        return DialogHolder.isNetworkAvailable(context);
    }

    public static void dismissSnackBar() {
        DialogHolder.hideMessage();
    }

    public static void showErrorMessage(String message, int iconResId, Activity activity) {
        DialogHolder.showMessage(message, iconResId, activity);
    }

    public static HashMap<String, Object> createChargesInfo(Context context, Double additionalCharge, PaymentType paymentType) {
        return DialogHolder.createPaymentCallback(context, additionalCharge, paymentType);
    }
}
