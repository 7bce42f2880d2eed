/*
 * Holds the six views of a combo order row as plain final fields. There is no bind or inflate
 * method, so whoever builds it finds the views and passes them in.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one combo order row (adapter_your_orders_combo), looked up by the adapter itself;
 * itemLayout is the row's root.
 */
public final class OrderComboBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgDownload;

  public final ConstraintLayout itemLayout;

  public final LinearLayout layoutDownload;

  public final TextView txtDownload;

  public final TextView txtPrdName;

  /**
   * Stores the views as given with no null check, so each field is only as present as the caller's
   * lookup made it.
   */
  public OrderComboBinding(ConstraintLayout rootView,
      ImageView imgDownload,
      ConstraintLayout itemLayout,
      LinearLayout layoutDownload,
      TextView txtDownload,
      TextView txtPrdName) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.itemLayout = itemLayout;
    this.layoutDownload = layoutDownload;
    this.txtDownload = txtDownload;
    this.txtPrdName = txtPrdName;
  }
}
