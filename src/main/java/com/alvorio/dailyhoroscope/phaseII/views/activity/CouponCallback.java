/*
 * Handles the coupon confirmation dialog in the cart. Confirming puts the given coupon text into
 * the cart's coupon field, removes the stored coupon preferences and refreshes the cart;
 * cancelling does nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.databinding.CartBinding;
import com.alvorio.dailyhoroscope.view.helper.ConfirmationDialog;

public final class CouponCallback implements ConfirmationDialog.ConfirmationDialogListener {
    public final CartActivity activity;
    public final String couponText;

    public CouponCallback(CartActivity cartActivity, String str) {
        this.activity = cartActivity;
        this.couponText = str;
    }

    @Override // com.alvorio.dailyhoroscope.view.helper.ConfirmationDialog.ConfirmationDialogListener
    public final void onConfirm() {
        CartActivity cartActivity = this.activity;
        String couponText = this.couponText;
        CartBinding cartBinding = cartActivity.cartBinding;
        cartBinding.couponEdit.setText(couponText);
        // All three saved coupon keys are removed before refreshCart runs, so the refresh runs
        // with none of them stored.
        SharedPreferenceMethods.removeSharedPreference(cartActivity, "couponDetails");
        SharedPreferenceMethods.removeSharedPreference(cartActivity, "deepLinkCoupon");
        SharedPreferenceMethods.removeSharedPreference(cartActivity, "notification_coupon");
        cartActivity.refreshCart();
    }

    @Override // com.alvorio.dailyhoroscope.view.helper.ConfirmationDialog.ConfirmationDialogListener
    public final void onCancel() {
    }
}
