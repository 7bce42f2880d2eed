/*
 * Handles the server's answer to a merge by email, sharing the acceptance check and the closing
 * step with FirstRunHideListener.
 */
package com.alvorio.dailyhoroscope.helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The server merged the guest into the account with this email: its user id and profiles replace
 * the local ones, then the purchase the link was started for goes on.
 */
public final class MergeEmailCallback implements ReportRequestCompleted {
    final HandleAnonymousLogin login;
    final Context context;
    final ProgressDialog progressDialog;
    final String name, dob, tob;
    final String email;

    public MergeEmailCallback(HandleAnonymousLogin login, Context context, ProgressDialog progressDialog,
                              String name, String dob, String tob, String email) {
        this.login = login;
        this.context = context;
        this.progressDialog = progressDialog;
        this.name = name;
        this.dob = dob;
        this.tob = tob;
        this.email = email;
    }

    @Override
    public void taskCompleted(String response) {
        boolean merged = FirstRunHideListener.accepted(response);
        if (merged) {
            // ParseJson runs only for an accepted answer and before finish, so the local data is
            // replaced before the login reset and any resumed purchase.
            login.ParseJson(response, context);
        }
        // Runs on failure too, so the dialog always closes; name, dob and tob fill the sku, reqId
        // and reportLanguage places.
        FirstRunHideListener.finish(login, context, merged, name, dob, tob, progressDialog);
    }
}
