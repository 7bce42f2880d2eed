/*
 * Confirms a report language change in ConfirmProfileActivity. It turns the SKUs selected in
 * ReportProductAdapter into JSON, looks up the SKU products for the fixed report code and shows
 * the loading dialog. It then asks the activity to update the report and closes the confirmation
 * dialog.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.Dialog;
import android.view.View;

import com.alvorio.dailyhoroscope.model.LanguageSkuModel;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.reports.adapter.ReportProductAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Listener for language confirmation button in ConfirmProfileActivity dialog.
 */
public final class LanguageConfirmListener implements View.OnClickListener {
    public final ConfirmProfileActivity activity;
    public final String languageCode;
    public final Dialog dialog;

    public LanguageConfirmListener(ConfirmProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        // Fixed report code; LanguageSelectionListener compares reportType with the same value to
        // decide when to flag a language change.
        this.languageCode = "CMLT";
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReportProductAdapter dummyAdapter = new ReportProductAdapter();
        // selectedSkus is static, so the list comes from the adapter class rather than from any
        // one instance.
        ArrayList<LanguageSkuModel> skus = ReportProductAdapter.selectedSkus;
        String json = new Gson().toJson(skus);
        activity.skuJson = json;
        activity.skuProducts = StaticMethods.getSkuProducts(activity, languageCode);
        activity.loadingDialog.show();
        String language = activity.languageSpinner.getSelectedItem().toString();
        // Sends the first three letters of the spinner label in upper case; for example, "English"
        // becomes "ENG". A label shorter than three characters makes substring throw.
        activity.updateReport(languageCode, language.substring(0, 3).toUpperCase(), activity.skuJson);
        // The dialog closes only after the update has started, while the loading dialog stays on
        // screen.
        dialog.dismiss();
    }
}
