// Stand-in for PayU CheckoutPro UI's content of an information dialog.
package com.payu.ui.model.models;

public class DialogModel {
    public final String title;
    public final String message;
    public final Integer imageResId;

    public DialogModel(String title, String message, Integer imageResId) {
        this.title = title;
        this.message = message;
        this.imageResId = imageResId;
    }
}
