/*
 * Holds nine views for a screen with a header, a list, a content area and a footer. There is no
 * bind method, so the caller finds every view and passes it in.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHeaderBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView descriptionView;

  /**
   * rootView is accepted but not stored. The views are kept in the order they are passed.
   */
  public RecyclerHeaderBinding(ConstraintLayout rootView, ImageView imageView,
      RecyclerView recyclerView, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      ConstraintLayout footerLayout, ProgressBar progressBar, TextView titleView,
      TextView subtitleView, TextView descriptionView) {
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
  }
}
