/*
 * Implemented by the object that generatedComponent returns, which CartInjectionListener calls
 * with the cart activity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface CartCallback {
         void onCartReady(CartActivity activity);
}
