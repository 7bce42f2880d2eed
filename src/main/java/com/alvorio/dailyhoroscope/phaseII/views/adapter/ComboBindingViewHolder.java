/*
 * Holds a LabelBinding for a RecyclerView row and uses the binding's rootLayout as the row view,
 * so the binding's child views can be reached from the holder.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.LabelBinding;

public final class ComboBindingViewHolder extends RecyclerView.ViewHolder {
    public final LabelBinding binding;

    public ComboBindingViewHolder(LabelBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

}
