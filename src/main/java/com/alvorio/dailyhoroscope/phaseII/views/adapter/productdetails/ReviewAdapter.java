/*
 * Shows customer reviews as card rows, each with the reviewer's name and comment. Row views are
 * found by id in onCreateViewHolder and wrapped in a CardTextBinding. A tap on a row reaches the
 * hosting context, as a ReviewActionListener, through ReviewClickListener. The public reviews list
 * is filled from outside, and that code must also notify the adapter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.CardTextBinding;
import com.alvorio.dailyhoroscope.phaseII.model.Review;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class ReviewAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; there is no setter, so callers replace or edit it directly.
     */
    public ArrayList<Review> reviews = new ArrayList<>();

    /**
     * Implemented by the context that hosts the list; it receives the tapped review's name first,
     * then its comment.
     */
    public interface ReviewActionListener {
        void onReviewClicked(String str, String str2);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
        Review review = reviews.get(position);

        CardTextBinding binding = viewHolder.binding;
        binding.txtValue.setText(review.getName());
        binding.txtTitle.setText(review.getComment());

        // A new listener on each bind makes a recycled card report the review it shows now.
        viewHolder.itemView.setOnClickListener(new ReviewClickListener(viewHolder, review));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_review_item, parent, false);
        // Every required child view must be present; otherwise report the first missing id.
        int missingId = R.id.txtComment;
        // missingId moves forward before each lookup, so the exception names the id that was not
        // found.
        TextView txtComment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.txtComment);
        if (txtComment != null) {
            missingId = R.id.txtName;
            TextView txtName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.txtName);
            if (txtName != null) {
                // The inflated root must be a CardView, since it is cast to one here.
                CardTextBinding binding = new CardTextBinding((CardView) itemView, txtComment, txtName);
                return new ReviewViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

}
