/*
 * Binds a Coupon to the coupon list item, where only tvCouponcode takes data and the other views
 * are only looked up by id. Two dirty bits drive it: 0x1 comes from setCoupon, and 0x2 comes from
 * the constructor and invalidateAll. Setters set bits under the object lock and request a rebind.
 * executeBindings later takes and clears the bits and writes the coupon code into the text view.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alvorio.dailyhoroscope.phaseII.model.Coupon;
import com.alvorio.horoscope.hindi.R;

public final class CouponBindingImpl extends CouponBindingBase  {

  /**
   * Maps each view id to its slot for mapBindings. Slots 0 and 1, the root card and the code text
   * view, are not listed here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 2);
    sViewsWithIds.put(R.id.coupon_layout, 3);
    sViewsWithIds.put(R.id.txt_coupon_desc, 4);
    sViewsWithIds.put(R.id.txt_expired, 5);
    sViewsWithIds.put(R.id.btn_apply, 6);
  }

  public CouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 7-slot array that the private constructor casts to the typed fields, so
    // the slot numbers here and in sViewsWithIds must agree.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private CouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[6]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );
    ((CardView) bindings[0]).setTag(null);
    this.tvCouponcode.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // Starting at 0x2 makes the first executeBindings write the code text even if setCoupon is
        // never called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Marks every binding dirty again, the same flags the constructor sets, and schedules a rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * The variables are set through their typed setters; no variable id is handled here.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable field is registered, so no field change needs a rebind.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial 0x2, means a change has not yet been applied by
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setCoupon(@Nullable com.alvorio.dailyhoroscope.phaseII.model.Coupon Coupon) {
    this.mCoupon = Coupon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a setter that runs during this pass sets
      // new bits for a later pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvorio.dailyhoroscope.phaseII.model.Coupon coupon = mCoupon;
    java.lang.String couponCoupon = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Mask 0x3 matches either bit. For example, after setCoupon alone dirtyFlags is 0x1, and
        // with a null coupon the text view is set to null.
        if (coupon != null) {
          // read Coupon.cpcode
          couponCoupon = coupon.getCpcode();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponcode, couponCoupon);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): coupon
      flag 1 (0x2L): null
    flag mapping end*/
}
