/*
 * Keeps the ReportBaseBinding of a product set row, so ProductSetAdapter can set its count and
 * title text without looking up views again.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.ReportBaseBinding;

public final class ProductSetViewHolder extends RecyclerView.ViewHolder {

    public final ReportBaseBinding binding;

    public ProductSetViewHolder(ReportBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
