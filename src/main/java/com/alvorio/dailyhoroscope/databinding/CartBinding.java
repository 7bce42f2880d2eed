package com.alvorio.dailyhoroscope.databinding;

import android.widget.EditText;

/**
 * The cart screen's coupon input, handed in by the cart activity.
 */
public final class CartBinding {
  public final EditText couponEdit;

  public CartBinding(EditText couponEdit) {
    this.couponEdit = couponEdit;
  }
}
