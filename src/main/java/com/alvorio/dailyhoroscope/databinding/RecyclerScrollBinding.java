package com.alvorio.dailyhoroscope.databinding;

import com.alvorio.horoscope.hindi.R;

import android.view.View;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a scrolling screen with header, footer, list and progress bar. Unlike the other
 * holders it keeps the root as rootLayout.
 */
public final class RecyclerScrollBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView descriptionView;

  /**
   * Arguments are stored as given; none are checked for null.
   */
  public RecyclerScrollBinding(ConstraintLayout rootLayout, RecyclerView recyclerView,
      ImageView imageView, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      NestedScrollView scrollView, ProgressBar progressBar, TextView titleView,
      TextView subtitleView, TextView descriptionView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
  }

  // The applied coupon's row in the cart list (activity_cart); set by bind.
  public ProgressBar loadingView;

  public View couponContainer;

  public View couponDivider;

  public TextView couponTitle;

  // The redeemed points' row, the redeem section and the parts it replaces (activity_cart); set by bind.
  public ProgressBar cartContent;

  public View pointsContainer;

  public View pointsDivider;

  public TextView pointsTitle;

  public View redeemLayout;

  public View couponLayout;

  public View totalLayout;

  public TextView redeemPointsText;

  /** Binds the scrolling list screen under rootLayout (activity_cart). */
  public static RecyclerScrollBinding bind(View rootView) {
    RecyclerScrollBinding binding = new RecyclerScrollBinding(BindingViews.requireView(rootView, R.id.rootLayout),
        BindingViews.requireView(rootView, R.id.recyclerView),
        BindingViews.requireView(rootView, R.id.imageView),
        BindingViews.requireView(rootView, R.id.headerLayout),
        BindingViews.requireView(rootView, R.id.footerLayout),
        BindingViews.requireView(rootView, R.id.scrollView),
        BindingViews.requireView(rootView, R.id.progressBar),
        BindingViews.requireView(rootView, R.id.titleView),
        BindingViews.requireView(rootView, R.id.subtitleView),
        BindingViews.requireView(rootView, R.id.descriptionView));
    binding.loadingView = BindingViews.requireView(rootView, R.id.loadingView);
    binding.couponContainer = BindingViews.requireView(rootView, R.id.couponContainer);
    binding.couponDivider = BindingViews.requireView(rootView, R.id.couponDivider);
    binding.couponTitle = BindingViews.requireView(rootView, R.id.couponTitle);
    binding.cartContent = BindingViews.requireView(rootView, R.id.cartContent);
    binding.pointsContainer = BindingViews.requireView(rootView, R.id.pointsContainer);
    binding.pointsDivider = BindingViews.requireView(rootView, R.id.pointsDivider);
    binding.pointsTitle = BindingViews.requireView(rootView, R.id.pointsTitle);
    binding.redeemLayout = BindingViews.requireView(rootView, R.id.redeemLayout);
    binding.couponLayout = BindingViews.requireView(rootView, R.id.couponLayout);
    binding.totalLayout = BindingViews.requireView(rootView, R.id.totalLayout);
    binding.redeemPointsText = BindingViews.requireView(rootView, R.id.redeemPointsText);
    return binding;
  }
}
