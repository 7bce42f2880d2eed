/*
 * Context-available hook registered by the cart base activity; it passes the activity, cast to
 * CartActivity, to onCartReady on the activity's generated component, guarded by the activity's
 * injected flag.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CartInjectionListener implements OnContextAvailableListener {

    public final HiltCartBaseActivity owner;

    public CartInjectionListener(HiltCartBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltCartBaseActivity owner = this.owner;
        // Injects the activity only once
        if (!owner.injected) {
            // The flag is set before the call, so a later context-available event on the same
            // instance skips it; the owner must really be a CartActivity or the cast fails.
            owner.injected = true;
            ((CartCallback) owner.generatedComponent()).onCartReady((CartActivity) owner);
        }
    }
}
