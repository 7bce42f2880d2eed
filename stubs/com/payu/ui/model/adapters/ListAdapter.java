// Stand-in for PayU CheckoutPro UI's UPI app list adapter: one row per option with its name; a tap goes to the given click listener with the option as the row's tag.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final View.OnClickListener listener;
    public List<PaymentOption> items;

    public ListAdapter(View.OnClickListener listener, List<PaymentOption> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentOption option = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(option.getBankName());
        row.setTag(option);
        row.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
