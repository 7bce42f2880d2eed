/*
 * Hands a tapped video's id and title to the VideoActionListener that the row's context must
 * implement, and ignores taps on holders that no longer have an adapter position.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.Data;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoViewHolder holder;
    public final Data data;

    public VideoClickListener(VideoViewHolder holder, Data data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // -1 is NO_POSITION; data is still the entry captured at bind time.
        if (holder.getAdapterPosition() != -1) {
            ((VideoAdapter.VideoActionListener) holder.itemView.getContext()).onVideoClicked(data.getId().getVideoId(), data.getSnippet().getTitle());
        }
    }
}
