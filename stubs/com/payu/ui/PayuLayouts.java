// Stand-in for PayU CheckoutPro UI's named layout resource ids (aliases of com.payu.ui.R.layout).
package com.payu.ui;

public final class PayuLayouts {
    public static final int fragment_wallet = R.layout.fragment_wallet;
}
