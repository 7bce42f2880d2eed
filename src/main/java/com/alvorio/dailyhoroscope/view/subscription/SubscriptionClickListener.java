/*
 * Click handler for a subscription plan row: it records a "Subscribe Now" tracking event with the
 * plan's SKU, then hands the SKU, current cost and currency to the adapter's listener.
 */
package com.alvorio.dailyhoroscope.view.subscription;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionAdapter.SubscriptionViewHolder viewHolder;
    public final View view;
    public final SubscriptionMode mode;
    public final SubscriptionAdapter screen;


    public SubscriptionClickListener(SubscriptionAdapter.SubscriptionViewHolder viewHolder, View view, SubscriptionMode mode, SubscriptionAdapter screen) {
        this.viewHolder = viewHolder;
        this.view = view;
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        final TextView subscribeButton = this.viewHolder.subscribeButton;
        // The button is disabled while the tracking and listener calls run, and is enabled again
        // before this method returns.
        subscribeButton.setEnabled(false);
        Context context = this.view.getContext();
        SubscriptionMode selectedMode = this.mode;
        MoEngageEventTracker.setButtonClickActions(context, "Subscribe Now", "Subscription screen", "InAppBilling", selectedMode.getSkuname());
        // listener is read from the adapter at click time, not captured at construction.
        this.screen.listener.setSubscriptionItem(selectedMode.getSkuname(), selectedMode.getCurcost(), selectedMode.getCurrency());
        subscribeButton.setEnabled(true);
    }
}
