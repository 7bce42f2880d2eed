/*
 * Refreshes the controller held by WidgetHolder's static instance whenever a true flag is emitted.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.widgets.WidgetController;
import com.payu.ui.model.widgets.WidgetHolder;

public final class WidgetRefreshObserver<T> implements Observer {
    /**
     * A single shared instance is enough because the observer holds no fields.
     */
    public static final WidgetRefreshObserver INSTANCE = new WidgetRefreshObserver<>();

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            // The holder and its controller may each be null, and if either one is, the refresh is
            // skipped without error.
            WidgetHolder holder = WidgetHolder.instance;
            if (holder != null) {
                WidgetController controller = holder.controller;
                if (controller != null) {
                    controller.refresh();
                }
            }
        }
    }
}
