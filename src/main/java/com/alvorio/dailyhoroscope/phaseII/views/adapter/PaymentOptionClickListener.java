/*
 * Row click handler for PaymentOptionAdapter that reports the option's id and title to the hosting
 * context's PaymentSelectListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final PaymentOptionAdapter.PaymentViewHolder holder;
    public final PaymentOptionResponse option;

    public PaymentOptionClickListener(PaymentOptionAdapter.PaymentViewHolder paymentViewHolder, PaymentOptionResponse paymentOptionResponse) {
        this.holder = paymentViewHolder;
        this.option = paymentOptionResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentOptionAdapter.PaymentViewHolder paymentViewHolder = this.holder;
        // getAdapterPosition() is -1 when the holder is detached or its position is pending, so
        // the click is dropped.
        if (paymentViewHolder.getAdapterPosition() != -1) {
            PaymentOptionAdapter.PaymentSelectListener paymentSelectListener = (PaymentOptionAdapter.PaymentSelectListener) paymentViewHolder.itemView.getContext();
            PaymentOptionResponse paymentOptionResponse = this.option;
            // Argument order is id first, then title; swapping them would pass the title where the
            // id is read.
            paymentSelectListener.onPaymentSelected(paymentOptionResponse.getId(), paymentOptionResponse.getTitle());
        }
    }
}
