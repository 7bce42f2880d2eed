/*
 * Context-available listener for the orders screen that injects only once. It sets the injected
 * flag before fetching the component, so later context callbacks return early. The component is
 * then cast to Dismissable and its dismiss method is called.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrdersContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity2 activity;

    public OrdersContextListener(HiltBaseActivity2 hiltBaseActivity2) {
        this.activity = hiltBaseActivity2;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity2 hiltBaseActivity2 = this.activity;
        if (hiltBaseActivity2.injected) {
            return;
        }
        hiltBaseActivity2.injected = true;
        Dismissable dismissable = (Dismissable) hiltBaseActivity2.generatedComponent();
        YourOrdersActivity yourOrdersActivity = (YourOrdersActivity) this.activity;
        dismissable.dismiss();
    }
}
