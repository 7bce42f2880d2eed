package com.alvorio.dailyhoroscope.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one combo order row (adapter_your_orders_combo), looked up by the adapter itself;
 * itemLayout is the row's root.
 */
public final class OrderComboBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtPrdName;

  public OrderComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDownload,
      @NonNull ConstraintLayout itemLayout,
      @NonNull LinearLayout layoutDownload,
      @NonNull TextView txtDownload,
      @NonNull TextView txtPrdName) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.itemLayout = itemLayout;
    this.layoutDownload = layoutDownload;
    this.txtDownload = txtDownload;
    this.txtPrdName = txtPrdName;
  }
}
