/*
 * Five callbacks with no shared state: two for a progress window, one for errors, and two for the
 * product purchase flow.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

/**
 * Marks the home screen's "Your Today" fragment; YourTodayPresenter drives it.
 */
public interface YourTodayListener {
    void showProgressWindow(Context context);

    void dismissProgressWindow(Context context);

    void showError();

    /** Asks for the features of the product, which come back as the purchase dialog. */
    void getProductDetails(String sku);

    void showInDepthPurchaseDialog(String sku, String detailsJson, String featureText);
}
