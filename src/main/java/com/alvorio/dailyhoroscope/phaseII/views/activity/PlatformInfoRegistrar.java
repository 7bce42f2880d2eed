package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.Set;

public final class PlatformInfoRegistrar implements com.google.firebase.components.e {
    @Override
    public Object a(com.google.firebase.components.u container) {
        // Collects every registered platform-info component for the returned object.
        Set set = container.d(com.google.firebase.components.t.a(com.google.firebase.platforminfo.d.class));
        com.google.firebase.platforminfo.c platformInfo = com.google.firebase.platforminfo.c.b;
        // Double-checked lazy creation of the shared instance; the recheck inside the lock keeps
        // concurrent callers from creating two.
        if (platformInfo == null) {
            synchronized (com.google.firebase.platforminfo.c.class) {
                platformInfo = com.google.firebase.platforminfo.c.b;
                if (platformInfo == null) {
                    com.google.firebase.platforminfo.c.b = platformInfo = new com.google.firebase.platforminfo.c();
                }
            }
        }
        return new com.google.firebase.platforminfo.b(set, platformInfo);
    }

    /**
     * Sets the window background, inflates the layout id and returns the view with the given id,
     * or null if the layout has none.
     */
    public static View setupDialogView(int brown, Window window, Dialog dialog, int activityPaymentListBinding, int paymentMode) {
        window.setBackgroundDrawable(new ColorDrawable(brown));
        dialog.setContentView(activityPaymentListBinding);
        return dialog.findViewById(paymentMode);
    }
}
