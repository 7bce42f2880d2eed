/*
 * Builds a two-button confirmation dialog on the given activity. Only the positive button starts
 * the checkout screen, carrying the three constructor strings as intent extras.
 */
package com.alvorio.dailyhoroscope.helper;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.Activity.HowToAvailActivity;
import com.alvorio.horoscope.hindi.R;

/**
 * Confirms an Indian purchase and goes on to the PayU checkout (HowToAvailActivity) with the
 * product, request id and report language.
 */
public class PurchaseDialog {
    final AppCompatActivity activity;
    final String sku;
    final String reqId;
    final String reportLanguage;

    public PurchaseDialog(AppCompatActivity activity, String sku, String reqId, String reportLanguage) {
        this.activity = activity;
        this.sku = sku;
        this.reqId = reqId;
        this.reportLanguage = reportLanguage;
    }

    public void show() {
        // A new dialog is built and shown on every call, so calling show twice stacks two dialogs.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.continue_txt, (dialog, which) -> {
                    Intent intent = new Intent(activity, HowToAvailActivity.class);
                    // The checkout screen sees the values only under the keys "sku", "reqid" and
                    // "rptLang"; renaming one here needs the same change where it is read.
                    intent.putExtra("sku", sku);
                    intent.putExtra("reqid", reqId);
                    intent.putExtra("rptLang", reportLanguage);
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
