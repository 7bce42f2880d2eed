/*
 * Declares the injection hook that fills a CheckoutActivity's fields.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injects the checkout screen's payment adapter and repositories; the activity component implements it.
 */
public interface CheckoutActivityInjector {
    void injectCheckoutActivity(CheckoutActivity activity);
}
