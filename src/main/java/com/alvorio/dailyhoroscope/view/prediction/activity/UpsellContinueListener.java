/*
 * Handles the Continue button in the upsell dialog that UpsellingLoadTask builds. It reads the
 * static selection from UpsellingAdapter, asks PriceApiResponseListener for prices, and once a
 * non-empty price map comes back, stores it on the activity. Then it either calls
 * proceedWithPayment for "CMLT" or starts checkout for the chosen sku with the task's type.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.Dialog;
import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.alvorio.dailyhoroscope.view.prediction.adapter.UpsellingAdapter;

import java.util.HashMap;

public final class UpsellContinueListener implements View.OnClickListener {
    public final UpsellingLoadTask task;
    public final Dialog dialog;
    public UpsellContinueListener(UpsellingLoadTask task,Dialog dialog){
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // For "CMLT" the dialog closes before prices are fetched, so an empty price response
        // leaves no dialog and no payment step.
        if (UpsellingAdapter.selectedSku.equals("CMLT")){
            dialog.dismiss();
            new PriceApiResponseListener(new PriceApiResponseListener.PriceListListener() {
                @Override
                public void onPriceListReady(HashMap<String, String> priceHashMap) {
                    if (priceHashMap.size() > 0) {
                        task.activity.priceMap = priceHashMap;
                        try {
                            // Any exception from proceedWithPayment is swallowed.
                            task.activity.proceedWithPayment();
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                }
            }).getPaymentResponse(task.activity,"CMLT");


        }else {
            // An empty selectedSku means the user picked nothing, since
            // UpsellingLoadTask.onPreExecute resets it, so the activity's defaultSku is used.
            if (UpsellingAdapter.selectedSku.equals("")) {
                //get the value of default product
                task.activity.selectedSku = task.activity.defaultSku;
            } else {
                task.activity.selectedSku = UpsellingAdapter.selectedSku;
            }
            // skuProducts is computed from the resolved sku before prices arrive, so it is ready
            // when checkout starts.
            task.activity.skuProducts = StaticMethods.getSkuProducts(task.activity, task.activity.selectedSku);
            new PriceApiResponseListener(new PriceApiResponseListener.PriceListListener() {
                @Override
                public void onPriceListReady(HashMap<String, String> priceHashMap) {
                    // priceMap is reset first, so an empty response leaves it empty and keeps the
                    // dialog open without starting checkout.
                    task.activity.priceMap = new HashMap<>();
                    if (priceHashMap.size() > 0) {
                        task.activity.priceMap = priceHashMap;
                        dialog.dismiss();

                        task.activity.startCheckout(task.activity.selectedSku, task.type, "");
                    }
                }
            }).getPaymentResponse(task.activity, task.activity.selectedSku);

        }
    }
}
