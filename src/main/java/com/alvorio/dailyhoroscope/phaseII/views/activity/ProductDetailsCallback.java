/*
 * A callback through which a loaded plan's ProductDetails is handed to its listener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ProductDetailsCallback {
    void onProductDetailsLoaded(ProductDetails planDetails);
}
