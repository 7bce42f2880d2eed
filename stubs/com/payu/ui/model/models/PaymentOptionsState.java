// Stand-in for PayU CheckoutPro UI's quick payment options state (the saved modes, or locked behind sign-in).
package com.payu.ui.model.models;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class PaymentOptionsState {
    public ArrayList<PaymentMode> paymentModes;
    public boolean isLocked;
}
