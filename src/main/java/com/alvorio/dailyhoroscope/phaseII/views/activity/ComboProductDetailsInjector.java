/*
 * Declares the injection hook that fills a ComboProductDetails activity's adapters.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injects the combo product screen's adapters; the activity component implements it.
 */
public interface ComboProductDetailsInjector {
    void injectComboProductDetails(ComboProductDetails activity);
}
