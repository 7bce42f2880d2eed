/*
 * Hands the product catalogue reply to AddOnProducts.parseProducts for display.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The product catalogue, shown on the products screen.
 */
public final class ProductsCallback implements ReportRequestCompleted {
    public final AddOnProducts activity;

    public ProductsCallback(AddOnProducts activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // A null reply is dropped and the list stays as it was.
        if (response != null) {
            activity.parseProducts(response);
        }
    }
}
