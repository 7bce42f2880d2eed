/*
 * Holds the CardTextBinding of a review card and uses its rootView as the row, so ReviewAdapter
 * can set the name and comment text.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.CardTextBinding;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final CardTextBinding binding;

    public ReviewViewHolder(CardTextBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
