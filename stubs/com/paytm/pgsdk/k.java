// Stand-in for the Paytm PG SDK view ids used by its easypay helper screen.
package com.paytm.pgsdk;

import android.view.View;

public final class k {
    public static final int radioHelper = View.generateViewId();
    public static final int radio_button1 = View.generateViewId();
    public static final int radio_button2 = View.generateViewId();
    public static final int buttonProceed = View.generateViewId();
}
