// Stand-in for PayU CheckoutPro UI's named color resource ids (aliases of com.payu.ui.R.color).
package com.payu.ui;

public final class PayuColors {
    public static final int one_payu_colorPrimary = R.color.one_payu_colorPrimary;
    public static final int payu_color_0065ff = R.color.payu_color_0065ff;
    public static final int payu_color_0d1b2e = R.color.payu_color_0d1b2e;
    public static final int payu_color_8f9dbd = R.color.payu_color_8f9dbd;
    public static final int payu_color_de350b = R.color.payu_color_de350b;
    public static final int payu_color_ffffff = R.color.payu_color_ffffff;
}
