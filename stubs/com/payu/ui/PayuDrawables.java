// Stand-in for PayU CheckoutPro UI's named drawable resource ids (aliases of com.payu.ui.R.drawable).
package com.payu.ui;

public final class PayuDrawables {
    public static final int payu_all_currencies = R.drawable.payu_all_currencies;
    public static final int payu_cards_placeholder = R.drawable.payu_cards_placeholder;
    public static final int payu_lock = R.drawable.payu_lock;
    public static final int payu_no_internet = R.drawable.payu_no_internet;
    public static final int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int payu_rounded_corner_image_for_edittext_highlighted = R.drawable.payu_rounded_corner_image_for_edittext_highlighted;
    public static final int payu_rounded_corner_image_red = R.drawable.payu_rounded_corner_image_red;
    public static final int payu_tt_amex_cvv = R.drawable.payu_tt_amex_cvv;
    public static final int payu_tt_cvv = R.drawable.payu_tt_cvv;
}
