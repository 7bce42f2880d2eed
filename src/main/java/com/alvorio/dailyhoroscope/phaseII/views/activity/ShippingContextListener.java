/*
 * Context-available listener that injects the shipping details activity once. It checks and sets
 * the owner's injected flag, then passes the owner to its generated component as a
 * ShippingDetailsActivityInjector.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ShippingContextListener implements OnContextAvailableListener {
    public final HiltShippingBaseActivity owner;
    public ShippingContextListener(HiltShippingBaseActivity hiltShippingBaseActivity) {
        this.owner = hiltShippingBaseActivity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        HiltShippingBaseActivity hiltShippingBaseActivity = this.owner;
        // Later context callbacks return here, so injection never repeats.
        if (hiltShippingBaseActivity.injected) {
            return;
        }
        // Set before injecting; both casts that follow must hold: the component implements
        // ShippingDetailsActivityInjector and the owner is a ShippingDetailsActivity.
        hiltShippingBaseActivity.injected = true;
        ((ShippingDetailsActivityInjector) hiltShippingBaseActivity.generatedComponent()).injectShippingDetailsActivity((ShippingDetailsActivity) hiltShippingBaseActivity);
    }
}
