/*
 * RecyclerView adapter for combo products. Each row is a data-bound ReportComboBinding that shares
 * one ReportChildViewModel and gets its ComboResponse at bind time. A tap on the row goes to an
 * ItemClickHandler, while a tap on the action button goes through ComboClickListener to
 * openProductDetails, which opens the ComboProductDetails screen or shows a retry when offline.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.ReportComboBinding;
import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ComboProductDetails;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ItemClickHandler;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.ComboViewHolder> {
    /**
     * Backing list; it is public and final, so callers change its contents in place, and nothing
     * here notifies the adapter of those changes.
     */
    public final ArrayList<ComboResponse> items = new ArrayList<>();
    public final Context context;
    public final ReportChildViewModel viewModel;

    public final class ComboViewHolder extends RecyclerView.ViewHolder {
        public final ReportComboBinding binding;

        public ComboViewHolder(ReportComboBinding reportComboBinding) {
            super(reportComboBinding.getRoot());
            this.binding = reportComboBinding;
        }
    }

    public ComboAdapter(Context context, ReportChildViewModel reportChildViewModel) {
        this.context = context;
        this.viewModel = reportChildViewModel;
    }

    /**
     * Opens ComboProductDetails for the given combo when a network is available; otherwise hands
     * off to StaticMethods.retry.
     */
    public final void openProductDetails(ComboResponse comboResponse) {
        Context context = this.context;
        if (StaticMethods.isNetworkAvailable(context)) {
            try {
                Intent intent = new Intent(context, (Class<?>) ComboProductDetails.class);
                // Both screen_name and sku carry the combo's SKU, and source marks the entry point
                // as "premium_show_details".
                intent.putExtra("source", "premium_show_details");
                intent.putExtra("screen_name", comboResponse.getSku());
                intent.putExtra("sku", comboResponse.getSku());
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // Any failure to build or start the intent is only printed, so the tap does
                // nothing visible.
                e.printStackTrace();
                return;
            }
        }
        // Only reached when offline; both paths above return before this line.
        StaticMethods.retry(context, LauncherActivity.Companion.getInstance().getUserTitleView());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ComboViewHolder comboViewHolder, int i) {
        ComboViewHolder comboViewHolder2 = comboViewHolder;
        ComboResponse comboResponse = this.items.get(i);
        ReportComboBinding reportComboBinding = comboViewHolder2.binding;
        reportComboBinding.setCombo(comboResponse);
        // A new listener is made on every bind so that it captures the combo for this position,
        // since holders are recycled.
        comboViewHolder2.itemView.setOnClickListener(new ItemClickHandler(1, this, comboResponse));
        ComboClickListener comboClickListener = new ComboClickListener(this, comboResponse);
        // The action button and the row click are handled separately; only this one calls
        // openProductDetails directly.
        reportComboBinding.actionButton.setOnClickListener(comboClickListener);
    }

    @Override
    public final ComboViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // DataBindingUtil inflates the item layout without attaching it, as RecyclerView needs.
        ReportComboBinding reportComboBinding = (ReportComboBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.adapter_product_combo_item, viewGroup, false);
        // The view model is the same for every row, so it is set once per holder here rather than
        // on each bind.
        reportComboBinding.setChildViewModel(this.viewModel);
        return new ComboViewHolder(reportComboBinding);
    }
}
