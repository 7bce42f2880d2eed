/*
 * Handles the buy button of the free report dialog on the daily prediction screen. It opens the
 * product details screen for the given sku, closes the dialog and records a product-view event.
 * The fragment supplies the context for both the intent and the event.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.model.ProductEntry;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

public final class FreeReportBuyClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final String sku;
    public final Dialog dialog;

    public FreeReportBuyClickListener(DailyPredictionFragment fragment, String sku, Dialog dialog) {
        this.fragment = fragment;
        this.sku = sku;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(fragment.context, ProductDetails.class);
            intent.putExtra("source", "free_report_buy");
            intent.putExtra("sku", sku);
            // The same sku value is sent as both the "sku" and the "screen_name" extra.
            intent.putExtra("screen_name", sku);
            fragment.startActivity(intent);
            // Because the dialog is dismissed only after startActivity returns, a failed launch
            // leaves it open and records no event; the exception is printed and swallowed below.
            dialog.dismiss();
            ProductEntry entry = new ProductEntry("Free Report Buy", "Your Today Tab Quicklink", "N/A",
                    "N/A", "N/A", sku, "N/A", "N/A", DailyPredictionFragment.activity, null);
            MoEngageEventTracker.setProductViewActions(fragment.context, entry, "viewed_product_details");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
