// Stand-in for PayU CheckoutPro UI's named string resource ids (aliases of com.payu.ui.R.string).
package com.payu.ui;

public final class StringIds {
    public static final int of_user = R.string.of_user;
    public static final int payu_add_new_card = R.string.payu_add_new_card;
    public static final int payu_add_new_card_small = R.string.payu_add_new_card_small;
    public static final int payu_add_new_sodexo_card_small = R.string.payu_add_new_sodexo_card_small;
    public static final int payu_card_expiry = R.string.payu_card_expiry;
    public static final int payu_choose_currency_to_pay = R.string.payu_choose_currency_to_pay;
    public static final int payu_credit_card_expiry = R.string.payu_credit_card_expiry;
    public static final int payu_cvv_error = R.string.payu_cvv_error;
    public static final int payu_enter_card_details = R.string.payu_enter_card_details;
    public static final int payu_equivalent_to_amount = R.string.payu_equivalent_to_amount;
    public static final int payu_invalid_expiry = R.string.payu_invalid_expiry;
    public static final int payu_invalid_ifsc_code = R.string.payu_invalid_ifsc_code;
    public static final int payu_invalid_mobile_number = R.string.payu_invalid_mobile_number;
    public static final int payu_no_internet_connection = R.string.payu_no_internet_connection;
    public static final int payu_offer_s = R.string.payu_offer_s;
    public static final int payu_the_card_security_code = R.string.payu_the_card_security_code;
    public static final int payu_the_card_verification_value = R.string.payu_the_card_verification_value;
    public static final int payu_this_card_will_be_saved = R.string.payu_this_card_will_be_saved;
    public static final int payu_this_card_will_not_be_saved = R.string.payu_this_card_will_not_be_saved;
    public static final int payu_unlock_saved_options = R.string.payu_unlock_saved_options;
    public static final int payu_view_less_cards = R.string.payu_view_less_cards;
    public static final int payu_view_more_cards = R.string.payu_view_more_cards;
    public static final int payu_vpa_supported_text = R.string.payu_vpa_supported_text;
    public static final int payu_what_is_csc = R.string.payu_what_is_csc;
    public static final int payu_what_is_cvv = R.string.payu_what_is_cvv;
}
