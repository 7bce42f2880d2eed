// Stand-in for the Paytm easypay radio-options action that RadioOptionsUpdater runs for.
package com.paytm.pgsdk.easypay.actions;

import android.app.Activity;

import java.util.Map;

public class c0 {
    public Activity a_4;
    public EasypayViewHost c_3;
    /** The option texts, under "option1" and "option2". */
    public Map<String, String> f;

    public c0(Activity activity, EasypayViewHost host, Map<String, String> options) {
        this.a_4 = activity;
        this.c_3 = host;
        this.f = options;
    }
}
