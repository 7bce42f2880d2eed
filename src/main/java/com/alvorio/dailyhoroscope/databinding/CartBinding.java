package com.alvorio.dailyhoroscope.databinding;

import android.widget.EditText;
import androidx.annotation.NonNull;

/**
 * The cart screen's coupon input, handed in by the cart activity.
 */
public final class CartBinding {
  @NonNull
  public final EditText couponEdit;

  public CartBinding(@NonNull EditText couponEdit) {
    this.couponEdit = couponEdit;
  }
}
