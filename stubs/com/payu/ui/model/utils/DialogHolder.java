// Stand-in for PayU CheckoutPro UI's shared dialog/snackbar holder and network check.
package com.payu.ui.model.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.models.DialogModel;

import java.util.HashMap;

public final class DialogHolder {
    public static Dialog dialog;
    public static Snackbar snackbar;
    public static View snackbarView;
    public static View.OnClickListener snackbarAction;
    public static int errorCode;
    public static int errorState;
    public static int addCardHiddenHeight;
    public static int addCardShownHeight;

    private DialogHolder() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Shows the message at the bottom of the activity until it is hidden. */
    public static void showSnackbar(String message, int iconResId, Activity activity) {
        hideMessage();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        snackbarView = activity.findViewById(android.R.id.content);
        if (snackbarView != null) {
            snackbar = Snackbar.make(snackbarView, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
        }
    }

    public static void showMessage(String message, int iconResId, Activity activity) {
        showSnackbar(message, iconResId, activity);
    }

    public static void show(String message, int iconResId, Activity activity) {
        showSnackbar(message, iconResId, activity);
    }

    public static void hideMessage() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
            snackbarView = null;
            snackbarAction = null;
        }
    }

    public static void dismissNoInternetMessage() {
        hideMessage();
    }

    /** Shows the model's title and message in a dialog. */
    public static void show(Activity activity, Object callback, Object extra, DialogModel model) {
        if (activity == null || activity.isFinishing() || model == null) {
            return;
        }
        dismissDialog();
        dialog = new AlertDialog.Builder(activity).setTitle(model.title).setMessage(model.message).create();
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** The charges handed to the API layer with a payment. */
    public static HashMap<String, Object> createPaymentCallback(Context context, Double additionalCharge, PaymentType paymentType) {
        HashMap<String, Object> charges = new HashMap<>();
        charges.put("additionalCharge", additionalCharge);
        charges.put("paymentType", paymentType);
        return charges;
    }
}
