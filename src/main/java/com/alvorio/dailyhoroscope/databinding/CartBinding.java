package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

import android.widget.EditText;

/**
 * The cart screen's coupon input, handed in by the cart activity.
 */
public final class CartBinding {
  public final EditText couponEdit;

  public CartBinding(EditText couponEdit) {
    this.couponEdit = couponEdit;
  }

  // The cart's content and its empty-cart placeholder, set when the binding comes from the layout.
  public View contentLayout;

  public View placeholderLayout;

  /** Footer button that retries loading the payment methods. */
  public View retryButton;

  @NonNull
  public static CartBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.coupon_edit;
      EditText couponEdit = ViewBindings.findChildViewById(rootView, id);
      if (couponEdit == null) {
        break missingId;
      }
      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.retry_button;
      View retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.placeholder_layout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      CartBinding binding = new CartBinding(couponEdit);
      binding.contentLayout = contentLayout;
      binding.placeholderLayout = placeholderLayout;
      binding.retryButton = retryButton;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
