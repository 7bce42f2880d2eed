/*
 * Holds four views of a report item row, set by the constructor: the root, a nested
 * ConstraintLayout, a title TextView and a RecyclerView. No bind or inflate method is defined
 * here, so callers must find these views themselves.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ReportItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout reportItemLayout;

  @NonNull
  public final TextView reportTitleText;

  public ReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout reportItemLayout,
      @NonNull TextView reportTitleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reportItemLayout = reportItemLayout;
    this.reportTitleText = reportTitleText;
  }
}
