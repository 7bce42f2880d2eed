/*
 * One method fills the injected fields of a CartActivity instance.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injects the cart's payment adapter and repositories.
 */
public interface ActivityMembersInjector {
    void injectCartActivity(CartActivity activity);
}
