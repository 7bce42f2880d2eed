// Stand-in for PayU CheckoutPro UI's quick options adapter; only its selection callback is used by the screens.
package com.payu.ui.model.adapters;

public class QuickOptionsAdapter {
    public interface QuickOptionListener {
    }
}
