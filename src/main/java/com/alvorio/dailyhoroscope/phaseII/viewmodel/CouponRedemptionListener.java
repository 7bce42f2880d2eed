/*
 * Ties a coupon-code subscription response to the launcher view model it was created with; it
 * keeps only that reference.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import com.alvorio.dailyhoroscope.view.helper.CouponCodeRedemption;

public final class CouponRedemptionListener implements CouponCodeRedemption.SubscriptionResponse {
    public final LauncherViewModel viewModel;

    public CouponRedemptionListener(LauncherViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
