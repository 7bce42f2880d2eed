// Stand-in for PayU CheckoutPro UI's list adapter of quick payment modes (one text row per mode).
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.ui.viewmodel.ActivityViewModel;

import java.util.List;

public class PaymentModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public final ActivityViewModel viewModel;
    private final List<PaymentMode> modes;

    public PaymentModeAdapter(Context context, ActivityViewModel viewModel, List<PaymentMode> modes) {
        this.context = context;
        this.viewModel = viewModel;
        this.modes = modes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(modes.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return modes == null ? 0 : modes.size();
    }
}
