// Stand-in for PayU CheckoutPro UI's bank list adapter: one row per option with its bank name; a tap marks the row and tells the listener; a search filter narrows the rows by name.
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface BankSelectionListener {
        default void onBankSelected(PaymentOption option) {
        }
    }

    protected final Context context;
    protected final Fragment fragment;
    private final BankSelectionListener listener;
    private final List<PaymentOption> allItems;
    public List<PaymentOption> items;
    public final Object displayMode;
    /** Row of the picked option, -1 when none is picked. */
    public int selectedPosition = -1;

    public OptionsAdapter(Context context, Fragment fragment, BankSelectionListener listener, List<PaymentOption> items, Object displayMode) {
        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
        this.allItems = items != null ? new ArrayList<>(items) : new ArrayList<>();
        this.items = items;
        this.displayMode = displayMode;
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
        row.setSelected(position == selectedPosition);
        row.setOnClickListener(v -> {
            int previous = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                listener.onBankSelected(option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Keeps the options whose bank name holds the query, ignoring case; an empty query keeps all. */
    public static class SearchFilter {
        private final OptionsAdapter adapter;

        public SearchFilter(OptionsAdapter adapter) {
            this.adapter = adapter;
        }

        public void filter(String query) {
            String wanted = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
            List<PaymentOption> found = new ArrayList<>();
            for (PaymentOption option : adapter.allItems) {
                String name = option.getBankName();
                if (wanted.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(wanted))) {
                    found.add(option);
                }
            }
            adapter.items = found;
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }
}
