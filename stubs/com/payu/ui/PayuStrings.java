// Stand-in for PayU CheckoutPro UI's named string resource ids (aliases of com.payu.ui.R.string).
package com.payu.ui;

public final class PayuStrings {
    public static final int payu_bankdown = R.string.payu_bankdown;
    public static final int payu_no_internet_connection = R.string.payu_no_internet_connection;
    public static final int payu_or_phone_number = R.string.payu_or_phone_number;
    public static final int payu_pay_by_upi_id = R.string.payu_pay_by_upi_id;
    public static final int payu_please_wait = R.string.payu_please_wait;
}
