/*
 * View binding for the testimonial video dialog, whose CardView root holds a close image, a title
 * and a YouTubePlayerView. inflate looks up four children in order: headview, the close image, the
 * video player and the title. It builds the binding only when all four are present and otherwise
 * throws with the missing id's resource name.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvorio.horoscope.hindi.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class DialogTestimonialVideoBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final YouTubePlayerView testimonialVideo;

  @NonNull
  public final TextView txttitle;

  public DialogTestimonialVideoBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
      @NonNull YouTubePlayerView testimonialVideo, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.testimonialVideo = testimonialVideo;
    this.txttitle = txttitle;
  }

  @NonNull
  public static DialogTestimonialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so no container layout params apply. The root is cast to
    // CardView when the binding is built, so the layout's top element must be one.
    View view = inflater.inflate(R.layout.dialog_testimonial_video, null, false);
    int id = R.id.headview;
    ConstraintLayout headview = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (headview != null) {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (imgClose != null) {
        id = R.id.testimonial_video;
        YouTubePlayerView testimonialVideo = (YouTubePlayerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (testimonialVideo != null) {
          id = R.id.txttitle;
          TextView txttitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (txttitle != null) {
            return new DialogTestimonialVideoBinding((CardView) view, imgClose, testimonialVideo,
                txttitle);
          }
        }
      }
    }
    // The message carries the resource name of the last id tried, which is the one whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
