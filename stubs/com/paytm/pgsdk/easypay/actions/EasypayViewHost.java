// Stand-in for the Paytm easypay screen that hosts the in-tree easypay actions: shows or hides its views.
package com.paytm.pgsdk.easypay.actions;

import android.app.Activity;
import android.view.View;

public class EasypayViewHost {
    public final Activity activity;

    public EasypayViewHost(Activity activity) {
        this.activity = activity;
    }

    /** Shows the view with the given id when show is true, else hides it. */
    public void n(Boolean show, int viewId) {
        View view = activity.findViewById(viewId);
        if (view != null) {
            view.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
        }
    }
}
