/*
 * Forwards a tap on a review card to the ReviewActionListener that the row's context must
 * implement, passing the review's name and comment.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.Review;

public final class ReviewClickListener implements View.OnClickListener {

    public final ReviewViewHolder holder;
    public final Review review;

    public ReviewClickListener(ReviewViewHolder holder, Review review) {
        this.holder = holder;
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        // Skips the tap when the holder reports NO_POSITION (-1), which happens once its entry has
        // been removed.
        if (holder.getAdapterPosition() != -1) {
            ((ReviewAdapter.ReviewActionListener) holder.itemView.getContext()).onReviewClicked(review.getName(), review.getComment());
        }
    }
}
