/*
 * Wraps a ReportItemBinding for one section row of the product details list and uses its rootView
 * as the row, so ProductDetailsAdapter can reach the title, the background layout and the nested
 * list.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.ReportItemBinding;

public final class ChildViewHolder extends RecyclerView.ViewHolder {

    public final ReportItemBinding binding;

    public ChildViewHolder(ReportItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

}
