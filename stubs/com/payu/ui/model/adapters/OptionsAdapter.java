// Stand-in for PayU CheckoutPro UI's bank list adapter; only its selection callback is used by the screens.
package com.payu.ui.model.adapters;

public class OptionsAdapter {
    public interface BankSelectionListener {
    }
}
