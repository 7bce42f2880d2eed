/*
 * Routes a click on the attached view to PaymentFailed.onBackPressed, so that control behaves like
 * the system back action on that screen.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.view.View;

public final class PaymentFailedBackListener implements View.OnClickListener {

    public final PaymentFailed paymentFailed;

    public PaymentFailedBackListener(PaymentFailed paymentFailed) {
        this.paymentFailed = paymentFailed;
    }

    @Override
    public final void onClick(View view) {
        paymentFailed.onBackPressed();
    }
}
