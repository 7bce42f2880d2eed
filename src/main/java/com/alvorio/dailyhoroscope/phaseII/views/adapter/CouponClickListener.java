/*
 * Click handler for a coupon row that passes its Coupon to the hosting context, which must
 * implement CouponAdapter.CouponClickListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.Coupon;

public final class CouponClickListener implements View.OnClickListener {
    public final CouponAdapter.CouponViewHolder holder;
    public final Coupon coupon;

    public CouponClickListener(CouponAdapter.CouponViewHolder couponViewHolder, Coupon coupon) {
        this.holder = couponViewHolder;
        this.coupon = coupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CouponAdapter.CouponViewHolder couponViewHolder = this.holder;
        // Ignores taps while the holder has no adapter position (-1); the cast throws
        // ClassCastException if the context does not implement the listener.
        if (couponViewHolder.getAdapterPosition() != -1) {
            ((CouponAdapter.CouponClickListener) couponViewHolder.itemView.getContext()).onCouponClicked(this.coupon);
        }
    }
}
