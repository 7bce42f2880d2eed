/*
 * Compact RecyclerView adapter for payment options. Each row binds a PaymentOptionResponse into
 * CompactPaymentOptionBinding, and a row tap goes to PaymentOptionItemListener, which sends the
 * option's id and title to the hosting context through PaymentOptionSelectListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.CompactPaymentOptionBinding;
import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class PaymentOptionAdapter2 extends RecyclerView.Adapter<PaymentOptionAdapter2.PaymentOptionViewHolder> {
    /**
     * Public and reassignable; after a caller replaces or changes it, the adapter must be notified
     * for rows to update.
     */
    public ArrayList<PaymentOptionResponse> items = new ArrayList<>();

    /**
     * Implemented by the hosting context; it receives the selected option's id first, then its
     * title.
     */
    public interface PaymentOptionSelectListener {
        void onPaymentSelected(String str, String str2);
    }

    public final class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        public final CompactPaymentOptionBinding binding;

        public PaymentOptionViewHolder(CompactPaymentOptionBinding compactPaymentOptionBinding) {
            super(compactPaymentOptionBinding.getRoot());
            this.binding = compactPaymentOptionBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(PaymentOptionViewHolder paymentOptionViewHolder, int i) {
        PaymentOptionViewHolder paymentOptionViewHolder2 = paymentOptionViewHolder;
        PaymentOptionResponse paymentOptionResponse = this.items.get(i);
        paymentOptionViewHolder2.binding.setPaymentOption(paymentOptionResponse);
        // The listener is rebuilt on each bind so that it holds the option for this position
        // rather than one from an earlier use of the holder.
        paymentOptionViewHolder2.itemView.setOnClickListener(new PaymentOptionItemListener(paymentOptionViewHolder2, paymentOptionResponse));
    }

    @Override
    public final PaymentOptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new PaymentOptionViewHolder((CompactPaymentOptionBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.adapter_payment_item_new, viewGroup, false));
    }
}
