/*
 * Callback from the plan cards to their host screen, one call per subscribe press.
 */
package com.alvorio.dailyhoroscope.view.subscription;

/**
 * The plans screen, told which plan's subscribe button was pressed.
 */
public interface MyInterface {
    void setSubscriptionItem(String sku, String cost, String currency);
}
