/*
 * View binding for the review expansion dialog. inflate creates the layout with no parent,
 * requires the close image, the comment text and the title text in that order, and wraps them
 * together with the LinearLayout root.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvorio.horoscope.hindi.R;

public final class DialogReviewExpansionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtcoment;

  @NonNull
  public final TextView txttitle;

  public DialogReviewExpansionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView txtcoment, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtcoment = txtcoment;
    this.txttitle = txttitle;
  }

  @NonNull
  public static DialogReviewExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_review_expansion, null, false);
    int id = R.id.img_close;
    ImageView imgClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (imgClose != null) {
      id = R.id.txtcoment;
      TextView txtcoment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (txtcoment != null) {
        id = R.id.txttitle;
        TextView txttitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (txttitle != null) {
          return new DialogReviewExpansionBinding((LinearLayout) view, imgClose, txtcoment, txttitle);
        }
      }
    }
    // The message names the first child id that was not found. For example, if txtcoment is
    // missing, the txttitle lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
