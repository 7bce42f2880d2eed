/*
 * Shows video cards whose image is a thumbnail loaded with Coil from the URL in each Data entry's
 * snippet. onCreateViewHolder finds the card's views by id and builds a CardImageBinding. Each
 * bind queues an image request aimed at the card's image view and sets a click listener that tells
 * the hosting VideoActionListener which video was picked. The public videos list is filled from
 * outside, and that code must also notify the adapter.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.databinding.CardImageBinding;
import com.alvorio.dailyhoroscope.phaseII.model.Data;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter {

    public ArrayList<Data> videos = new ArrayList<>();

    public interface VideoActionListener {
        /**
         * Receives the video id first, then the video title.
         */
        void onVideoClicked(String str, String str2);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        Data data = videos.get(position);

        CardImageBinding binding = viewHolder.binding;

        AppCompatImageView imageView = binding.imgIcon;
        // Uses the default-size thumbnail from the snippet.
        String url = data.getSnippet().getThumbnails().getDefault().getUrl();

        // Load the video thumbnail into the card image
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(url);
        requestBuilder.target(imageView);
        // enqueue runs the request in the background and sets the image on imageView when it
        // arrives, so onBindViewHolder returns before the thumbnail appears.
        imageLoader.enqueue(requestBuilder.build());

        viewHolder.itemView.setOnClickListener(new VideoClickListener(viewHolder, data));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_testimonial_item, parent, false);
        // Every required child view must be present; otherwise report the first missing id.
        int missingId = R.id.ic_img;
        // ic_img only has to be present; it is not stored in the binding.
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ic_img) != null) {
            missingId = R.id.imageview;
            AppCompatImageView imgIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.imageview);
            if (imgIcon != null) {
                CardImageBinding binding = new CardImageBinding((CardView) itemView, imgIcon);
                return new VideoViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
