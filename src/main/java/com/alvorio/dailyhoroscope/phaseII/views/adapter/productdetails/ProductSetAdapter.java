/*
 * Lists product sets as numbered rows that show each set's description, using data-binding rows.
 * setProductSets copies the given list and redraws every row. A click on a row goes through
 * ProductSetClickListener to the hosting context, which must implement SkuSelectListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.ReportBaseBinding;
import com.alvorio.dailyhoroscope.phaseII.model.ProductSet;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;
import java.util.List;

public final class ProductSetAdapter extends RecyclerView.Adapter {

    public ArrayList<ProductSet> productSets = new ArrayList<>();

    public final void setProductSets(List<ProductSet> productSets) {
        // The list is copied, so later changes to the caller's list do not alter what the adapter
        // shows without a notify.
        this.productSets = new ArrayList<>(productSets);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productSets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductSetViewHolder viewHolder = (ProductSetViewHolder) holder;
        ProductSet productSet = productSets.get(position);

        ReportBaseBinding binding = viewHolder.binding;
        // Numbering starts at one: the row at position 0 shows "1".
        binding.countText.setText(String.valueOf(position + 1));
        binding.titleText.setText(productSet.getDesc());

        // A new listener on each bind ties the click to the set now shown in this recycled row.
        viewHolder.itemView.setOnClickListener(new ProductSetClickListener(viewHolder, productSet));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ReportBaseBinding binding = (ReportBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.adapter_product_details_combo_item, parent, false);
        return new ProductSetViewHolder(binding);
    }

    /**
     * Implemented by the context that hosts the list; ProductSetClickListener casts the context to
     * this type and passes the chosen set's sku.
     */
    public interface SkuSelectListener {
        void onSkuSelected(String str);
    }
}
