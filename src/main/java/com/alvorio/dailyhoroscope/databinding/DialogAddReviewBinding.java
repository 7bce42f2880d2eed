/*
 * Inflates the add-review dialog layout with no parent and checks that every view it needs is
 * present. It exposes typed final fields for the submit button, close icon, rating bar and
 * feedback field. inflate builds the binding from the layout itself, while the public constructor
 * takes views the caller already holds.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import com.alvorio.horoscope.hindi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddReviewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnSubmit;

  public final ImageView imgClose;

  public final RatingBar ratingBar;

  public final TextInputEditText txtfeedback;

  public DialogAddReviewBinding(LinearLayout rootView,
      AppCompatButton btnSubmit, ImageView imgClose,
      RatingBar ratingBar, TextInputEditText txtfeedback) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgClose = imgClose;
    this.ratingBar = ratingBar;
    this.txtfeedback = txtfeedback;
  }

  public static DialogAddReviewBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and false leaves the root unattached, so the caller decides
    // where it is shown.
    View rootView = inflater.inflate(R.layout.dialog_add_review, null, false);
    int id;
    // The ids are checked in a fixed order. id always holds the one being looked up, so on a break
    // the exception names the first view that is absent.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iquery;
      TextInputLayout iquery = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iquery);
      if (iquery == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtfeedback;
      TextInputEditText txtfeedback = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txtfeedback);
      if (txtfeedback == null) {
        break missingId;
      }

      return new DialogAddReviewBinding((LinearLayout) rootView, btnSubmit, imgClose, ratingBar,
          txtfeedback);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
