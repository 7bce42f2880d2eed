/*
 * Abstract data-binding base for one coupon list item. It holds the apply button, the coupon frame
 * and three text views, all passed in by a subclass constructor, plus the Coupon last bound.
 * Subclasses implement setCoupon to store the item and schedule a rebind, and getCoupon reads
 * mCoupon back. inflate goes through DataBindingUtil, so the concrete binder for the layout is
 * chosen there.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.Coupon;

public abstract class CouponBindingBase extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final TextView txtCouponDesc;

  @NonNull
  public final TextView tvCouponcode;

  @NonNull
  public final TextView txtExpired;

  public Coupon mCoupon;

  public CouponBindingBase(Object _bindingComponent, View _root,
      AppCompatButton btnApply, FrameLayout couponLayout, TextView txtCouponDesc,
      TextView tvCouponcode, TextView txtExpired) {
    // Zero is the count of local observable fields, matching LOCAL_FIELD_COUNT, so no observable
    // object is tracked for change callbacks.
    super(_bindingComponent, _root, 0);
    this.btnApply = btnApply;
    this.couponLayout = couponLayout;
    this.txtCouponDesc = txtCouponDesc;
    this.tvCouponcode = tvCouponcode;
    this.txtExpired = txtExpired;
  }

  public abstract void setCoupon(@Nullable Coupon item);

  /**
   * Inflates adapter_coupon_list_item; the binder that the mapper picks for the layout is returned.
   */
  public static CouponBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.alvorio.horoscope.hindi.R.layout.adapter_coupon_list_item, parent, attachToParent);
  }

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }
}
