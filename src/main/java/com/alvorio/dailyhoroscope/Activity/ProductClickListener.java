/*
 * Opens ProductPurchase for the product tagged on the clicked view and passes only its sku as an
 * extra.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.helper.Product;
import com.alvorio.horoscope.hindi.R;

/**
 * A product card or its button: opens the product's purchase screen.
 */
public final class ProductClickListener implements View.OnClickListener {
    public final AddOnProducts.ProductViewHolder holder;

    public ProductClickListener(AddOnProducts.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The product is read from the view's tag under tag_product_entry, not from the holder
        // field, which this method does not use.
        Product product = (Product) view.getTag(R.id.tag_product_entry);
        // With no tagged product or no sku, the click does nothing.
        if (product == null || product.sku == null) {
            return;
        }
        Context context = view.getContext();
        Intent intent = new Intent(context, ProductPurchase.class);
        intent.putExtra("sku", product.sku);
        context.startActivity(intent);
    }
}
