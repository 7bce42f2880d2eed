// Stand-in for PayU CheckoutPro UI's list of EMI tenures; a tap picks the tenure on the view model.
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.FullCardViewModel;

import java.util.List;

public class EmiTenureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final FullCardViewModel viewModel;
    public List<PaymentOption> items;
    /** Position of the picked tenure, -1 when none is picked. */
    public int selectedPosition = -1;

    public EmiTenureAdapter(Context context, List<PaymentOption> items, FullCardViewModel viewModel) {
        this.context = context;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentOption option = items.get(position);
        String text = option instanceof EMIOption ? ((EMIOption) option).getMonths() + " months" : option.getBankName();
        ((TextView) holder.itemView).setText(text);
        holder.itemView.setOnClickListener(v -> {
            int previous = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            if (viewModel != null) {
                viewModel.paymentOption = option;
                viewModel.emiCardText.setValue(text);
                viewModel.closeBottomSheet.setValue(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
