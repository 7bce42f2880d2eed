/*
 * Handles the server's answer to the email update sent after a guest account is linked with
 * Google. taskCompleted checks the answer with accepted and passes it to finish, which closes the
 * progress dialog, then either shows a network-error toast or resets the login and resumes the
 * purchase. MergeEmailCallback reuses the static dismiss, accepted and finish, so changing them
 * changes the merge path too.
 */
package com.alvorio.dailyhoroscope.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.Activity.LanguageList;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server took the linked account's email for this user ("error" 0): the link is done and the
 * purchase it was started for (sku, request id, report language) goes on.
 */
public final class FirstRunHideListener implements ReportRequestCompleted {
    final HandleAnonymousLogin login;
    final Context context;
    final String name, dob, tob;
    final ProgressDialog progressDialog;
    final String email;

    public FirstRunHideListener(HandleAnonymousLogin login, Context context, String name, String dob, String tob,
                                ProgressDialog progressDialog, String email) {
        this.login = login;
        this.context = context;
        this.name = name;
        this.dob = dob;
        this.tob = tob;
        this.progressDialog = progressDialog;
        this.email = email;
    }

    /**
     * Dismissing a dialog whose window is gone can throw IllegalArgumentException; it is printed
     * and ignored so the caller still reaches its toast or purchase step.
     */
    static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    static boolean accepted(String response) {
        try {
            // Only a body that parses as JSON with "error" equal to 0 counts: null, "{}" (error
            // defaults to 1) and non-JSON text all give false.
            return response != null && new JSONObject(response).optInt("error", 1) == 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Ends the wait after a link or merge; on success leaves the app language screen and goes on
     * with the purchase, if one was started.
     */
    static void finish(HandleAnonymousLogin login, Context context, boolean linked, String sku, String reqId,
                       String reportLanguage, ProgressDialog progressDialog) {
        dismiss(progressDialog);
        if (!linked) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
            return;
        }
        login.reset(context);
        // With a null sku the flow stops after the login reset.
        if (sku != null) {
            LanguageList.handlePurchaseClick(context, sku, reqId, reportLanguage, null);
        }
    }

    @Override
    public void taskCompleted(String response) {
        // The name, dob and tob fields fill finish's sku, reqId and reportLanguage places.
        finish(login, context, accepted(response), name, dob, tob, progressDialog);
    }
}
