// Stand-in for PayU CheckoutPro UI's named layout resource ids (aliases of com.payu.ui.R.layout).
package com.payu.ui;

public final class LayoutIds {
    public static final int account_type_bottom_sheet_layout = R.layout.account_type_bottom_sheet_layout;
    public static final int add_card_layout = R.layout.add_card_layout;
    public static final int add_net_banking_details_layout = R.layout.add_net_banking_details_layout;
    public static final int checkout_payment_options = R.layout.checkout_payment_options;
    public static final int fragment_card = R.layout.fragment_card;
    public static final int layout_emi_tenure = R.layout.layout_emi_tenure;
    public static final int mode_of_verification_type_bottom_sheet_layout = R.layout.mode_of_verification_type_bottom_sheet_layout;
}
