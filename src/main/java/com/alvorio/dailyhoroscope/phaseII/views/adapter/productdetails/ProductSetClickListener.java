/*
 * Reports a tap on a product set row by handing the set's sku to the SkuSelectListener that the
 * row's context must implement.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.ProductSet;

public final class ProductSetClickListener implements View.OnClickListener {
    public final ProductSetViewHolder holder;
    public final ProductSet productSet;

    public ProductSetClickListener(ProductSetViewHolder holder, ProductSet productSet) {
        this.holder = holder;
        this.productSet = productSet;
    }

    @Override
    public void onClick(View v) {
        // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer tied to an adapter
        // entry, so the tap is dropped.
        if (holder.getAdapterPosition() != -1) {
            ((ProductSetAdapter.SkuSelectListener) holder.itemView.getContext()).onSkuSelected(productSet.getSku());
        }
    }
}
