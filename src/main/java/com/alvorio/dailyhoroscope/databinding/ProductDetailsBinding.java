/*
 * Inflates activity_product_details and checks that each required child view exists, in a fixed
 * order. Before each lookup, the id being checked is stored in id, so a break leaves id naming the
 * first missing view. That id is then turned into its resource name and thrown in a
 * NullPointerException. Twelve views are checked but only five are kept, together with the root.
 * The other seven only have to exist.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.horoscope.hindi.R;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailsBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout buttonLayout;

  public final ConstraintLayout bottomLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public ProductDetailsBinding(ConstraintLayout rootLayout, LinearLayout buttonLayout,
      ConstraintLayout bottomLayout, NestedScrollView scrollView, RecyclerView recyclerView,
      ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.buttonLayout = buttonLayout;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  public static ProductDetailsBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must put getRoot-style root into
    // the screen itself.
    View root = inflater.inflate(R.layout.activity_product_details, null, false);
    // Declared outside the labeled block so that it is still in scope after a break.
    int id;
    // The block ends either by returning the binding or by a break. Only a break reaches the code
    // that throws.
    missingId: {
      id = R.id.btnpayment;
      // Each lookup is cast to the expected type, so a view with the right id but a different
      // class throws ClassCastException instead of the missing-view error.
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnpayment);
      if (buttonLayout == null) {
        break missingId;
      }

      // Example: if ib_buy is absent, id still holds R.id.ib_buy at the break, and the message
      // ends with that id's resource name.
      id = R.id.ib_buy;
      AppCompatImageView ibBuy = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ib_buy);
      if (ibBuy == null) {
        break missingId;
      }

      id = R.id.ib_continue;
      AppCompatImageView ibContinue = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ib_continue);
      if (ibContinue == null) {
        break missingId;
      }

      id = R.id.ll_btn_payment;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.ll_btn_payment);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.nested_scroll);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.parent_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.parent_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_details;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_details);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      AppCompatTextView tvBuyNow = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_buy_now);
      if (tvBuyNow == null) {
        break missingId;
      }

      // The remaining checks for the cart, banner, description and features sections only confirm
      // that the views exist; none of them is stored.
      id = R.id.view_add_to_cart;
      ConstraintLayout viewAddToCart = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.view_add_to_cart);
      if (viewAddToCart == null) {
        break missingId;
      }

      id = R.id.view_banner;
      ConstraintLayout viewBanner = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.view_banner);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_description;
      ConstraintLayout viewDescription = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.view_description);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_features;
      ConstraintLayout viewFeatures = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.view_features);
      if (viewFeatures == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one.
      return new ProductDetailsBinding((ConstraintLayout) root, buttonLayout, bottomLayout,
          scrollView, recyclerView, progressBar);
    }
    // getResourceName gives the full package:id/entry form of the id recorded last.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
