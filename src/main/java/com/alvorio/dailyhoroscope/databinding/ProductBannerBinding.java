/*
 * Finds the banner's play button, image and YouTube player under a root view and holds them
 * together with that root. bind checks the three ids in order and builds the binding only when all
 * are present; otherwise it fails at once, naming the first id that was not found.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alvorio.horoscope.hindi.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * The banner of the product screens: a play button and the product's image, or the YouTube player
 * in their place when the product has a video.
 */
public final class ProductBannerBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public ProductBannerBinding(@NonNull View rootView, @NonNull ImageView playButton,
      @NonNull ImageView imageView, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.imageView = imageView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @NonNull
  public static ProductBannerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that the throw below reports the lookup that failed,
    // e.g. R.id.img_banner when the play button exists but the image does not.
    int id = R.id.img_play;
    ImageView playButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (playButton != null) {
      id = R.id.img_banner;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        id = R.id.youtube_player_view;
        YouTubePlayerView youTubePlayerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (youTubePlayerView != null) {
          return new ProductBannerBinding(rootView, playButton, imageView, youTubePlayerView);
        }
      }
    }
    // getResourceName gives the id's full name in the form package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
