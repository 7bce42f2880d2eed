/*
 * Opens the tagged product's sampleReportUrl with an ACTION_VIEW intent, so the system picks the
 * app that shows it.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvorio.dailyhoroscope.helper.Product;
import com.alvorio.horoscope.hindi.R;

/**
 * A product card's sample button: opens the product's sample report.
 */
public final class SampleReportClickListener2 implements View.OnClickListener {
    public final AddOnProducts.ProductViewHolder holder;

    public SampleReportClickListener2(AddOnProducts.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Product product = (Product) view.getTag(R.id.tag_product_entry);
        // The tag is read from the clicked view, not from the holder. No product or an empty URL
        // means the tap does nothing.
        if (product == null || product.sampleReportUrl == null || product.sampleReportUrl.isEmpty()) {
            return;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(product.sampleReportUrl)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
