/*
 * Two unrelated helpers: a Firebase component factory that delegates to
 * DefaultUserAgentPublisher's component, and a static helper that colours a dialog's window, sets
 * its layout and returns one view from it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public final class PlatformInfoRegistrar implements com.google.firebase.components.ComponentFactory<Object> {
    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // The user-agent publisher over every registered library version, as Firebase's own
        // component builds it.
        return com.google.firebase.platforminfo.DefaultUserAgentPublisher.component().getFactory().create(container);
    }

    /**
     * brown is used as a colour int, activityPaymentListBinding as a layout resource id and
     * paymentMode as a view id. findViewById returns null if that id is not in the layout.
     */
    public static View setupDialogView(int brown, Window window, Dialog dialog, int activityPaymentListBinding, int paymentMode) {
        window.setBackgroundDrawable(new ColorDrawable(brown));
        dialog.setContentView(activityPaymentListBinding);
        return dialog.findViewById(paymentMode);
    }
}
