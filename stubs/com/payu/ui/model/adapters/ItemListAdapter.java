// Stand-in for PayU CheckoutPro UI's list of saved cards (one text row per card group); tells its listener when it empties.
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.ui.viewmodel.ActivityViewModel;

import java.util.ArrayList;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ActivityViewModel viewModel;
    private final Listener listener;
    public ArrayList<PaymentMode> items;

    public interface Listener {
        void onEmptyStateChanged();
    }

    public ItemListAdapter(Context context, ActivityViewModel viewModel, Listener listener, ArrayList<PaymentMode> items) {
        this.context = context;
        this.viewModel = viewModel;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        if (count == 0 && listener != null) {
            listener.onEmptyStateChanged();
        }
        return count;
    }
}
