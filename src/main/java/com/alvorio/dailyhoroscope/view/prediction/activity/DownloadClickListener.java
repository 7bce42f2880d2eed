/*
 * Captures one product's id and name when it is built, so each row's button opens its own report.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

/**
 * Click listener that opens the report for the given product.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadSampleActivity.LanguageAdapter.LanguageViewHolder parentAdapter;
    public final String productId;
    public final String productName;

    public DownloadClickListener(DownloadSampleActivity.LanguageAdapter.LanguageViewHolder adapter, String productId, String productName) {
        this.parentAdapter = adapter;
        this.productId = productId;
        this.productName = productName;
    }

    @Override
    public void onClick(View v) {
        // openReport is static, so the view holder is passed in explicitly together with the
        // values captured at construction.
        DownloadSampleActivity.LanguageAdapter.LanguageViewHolder.openReport(parentAdapter, productId, productName);
    }
}
