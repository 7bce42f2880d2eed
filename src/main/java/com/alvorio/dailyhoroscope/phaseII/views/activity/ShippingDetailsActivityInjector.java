/*
 * An injection hook that takes the ShippingDetailsActivity whose fields the implementation fills.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injects the shipping screen's checkout repository; the activity component implements it.
 */
public interface ShippingDetailsActivityInjector {
    void injectShippingDetailsActivity(ShippingDetailsActivity activity);
}
