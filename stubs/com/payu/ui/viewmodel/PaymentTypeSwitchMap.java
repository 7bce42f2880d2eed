// Stand-in for the compiler's switch table over PaymentType used by PayU CheckoutPro UI: 1 for a UPI id, 2 for a wallet phone number, 0 otherwise.
package com.payu.ui.viewmodel;

import com.payu.base.models.PaymentType;

public final class PaymentTypeSwitchMap {
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType$$ = new int[PaymentType.values().length];

    static {
        $SwitchMap$com$payu$base$models$PaymentType$$[PaymentType.UPI.ordinal()] = 1;
        $SwitchMap$com$payu$base$models$PaymentType$$[PaymentType.WALLET.ordinal()] = 2;
    }

    private PaymentTypeSwitchMap() {
    }
}
