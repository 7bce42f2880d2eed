/*
 * Keeps the CardImageBinding of a video card and uses its rootView as the row, so VideoAdapter can
 * load the thumbnail into imgIcon.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.CardImageBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final CardImageBinding binding;

    public VideoViewHolder(CardImageBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
