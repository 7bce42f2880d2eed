/*
 * Row click handler for PaymentOptionAdapter2 that sends the bound option's id and title to the
 * context's PaymentOptionSelectListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse;

public final class PaymentOptionItemListener implements View.OnClickListener {
    public final PaymentOptionAdapter2.PaymentOptionViewHolder holder;
    public final PaymentOptionResponse option;

    public PaymentOptionItemListener(PaymentOptionAdapter2.PaymentOptionViewHolder paymentOptionViewHolder, PaymentOptionResponse paymentOptionResponse) {
        this.holder = paymentOptionViewHolder;
        this.option = paymentOptionResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentOptionAdapter2.PaymentOptionViewHolder paymentOptionViewHolder = this.holder;
        // Stale clicks (position -1) are ignored; the cast throws if the context does not
        // implement PaymentOptionSelectListener.
        if (paymentOptionViewHolder.getAdapterPosition() != -1) {
            ((PaymentOptionAdapter2.PaymentOptionSelectListener) paymentOptionViewHolder.itemView.getContext()).onPaymentSelected(this.option.getId(), this.option.getTitle());
        }
    }
}
