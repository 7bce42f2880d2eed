/*
 * Its one method receives the ProductDetails instance that the implementation fills.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injects the product screen's adapters; the activity component implements it.
 */
public interface ProductDetailsInjector {
    void injectProductDetails(ProductDetails activity);
}
