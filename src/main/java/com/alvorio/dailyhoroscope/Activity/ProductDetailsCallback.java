/*
 * Passes the product-details reply straight to ProductPurchase.handleProductResponse. A null reply
 * is passed too, so that method decides how a failure is shown.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The product's details, shown by the purchase screen (null when the request failed).
 */
public final class ProductDetailsCallback implements ReportRequestCompleted {
    public final ProductPurchase activity;

    public ProductDetailsCallback(ProductPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.handleProductResponse(response);
    }
}
