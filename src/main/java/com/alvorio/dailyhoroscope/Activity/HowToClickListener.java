/*
 * As in BuyClickListener, the constructor used sets exactly one screen and onClick branches on
 * which. From ProductPurchase, the steps open with the sku and the product's own howToDetails.
 * From LanguageList, they open with the sku, the request id and the report language chosen in the
 * list's adapter at click time.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.view.View;

/**
 * The "how to avail" button: shows the steps of paying for the product and its checkout.
 */
public final class HowToClickListener implements View.OnClickListener {
    public final LanguageList languageList;
    public final ProductPurchase productPurchase;

    public HowToClickListener(LanguageList activity) {
        this.languageList = activity;
        this.productPurchase = null;
    }

    public HowToClickListener(ProductPurchase activity) {
        this.languageList = null;
        this.productPurchase = activity;
    }

    @Override
    public void onClick(View view) {
        if (productPurchase != null) {
            Intent intent = new Intent(productPurchase, HowToAvailActivity.class);
            intent.putExtra("sku", productPurchase.sku);
            // howToDetails is added only when present, so HowToAvailActivity sees the extra as
            // absent rather than null.
            if (productPurchase.howToDetails != null) {
                intent.putExtra("howToDetails", productPurchase.howToDetails);
            }
            productPurchase.startActivity(intent);
        } else {
            Intent intent = new Intent(languageList, HowToAvailActivity.class);
            intent.putExtra("sku", languageList.sku);
            intent.putExtra("reqid", languageList.reqId);
            intent.putExtra("rptLang", languageList.adapter.getReportLanguage());
            languageList.startActivity(intent);
        }
    }
}
