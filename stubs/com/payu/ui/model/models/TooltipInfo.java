// Stand-in for PayU CheckoutPro UI's tooltip of a card field (shown as an information dialog).
package com.payu.ui.model.models;

public class TooltipInfo extends DialogModel {
    public TooltipInfo(String title, String message, Integer imageResId) {
        super(title, message, imageResId);
    }
}
