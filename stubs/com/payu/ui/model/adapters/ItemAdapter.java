// Stand-in for PayU CheckoutPro UI's option list of a sheet (one text row per option, all or filtered).
package com.payu.ui.model.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PaymentOption> items;
    public boolean isFiltered;

    public ItemAdapter(List<PaymentOption> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getBankName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
