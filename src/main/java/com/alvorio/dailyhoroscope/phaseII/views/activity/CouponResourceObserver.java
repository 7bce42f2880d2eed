/*
 * LiveData observer for the coupon list screen that acts on the resource's status ordinal. Ordinal
 * 0 launches a main-thread coroutine and renders the coupons, ordinal 1 hides the progress bar and
 * shows a network-error snackbar, and any other status does nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.alvorio.dailyhoroscope.phaseII.model.CouponResponse;
import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

public final class CouponResourceObserver implements Observer {
    public final CouponListActivity activity;

    public CouponResourceObserver(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int i = CouponListActivity.INITIAL_STATUS;
        Status status = resource.getStatus();
        int ordinal = status.ordinal();
        CouponListActivity couponListActivity = this.activity;
        // Dispatch is by ordinal, so reordering the Status constants changes which branch runs.
        switch (ordinal) {
            case 0:
                try {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(couponListActivity);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CouponListVisibilityUpdater(couponListActivity, null));
                    // The data is cast to CouponResponse. Any exception here or in the launch
                    // above falls into the catch and is shown as a network error, just like a
                    // failed response.
                    couponListActivity.showCoupons((CouponResponse) resource.getData());
                    break;
                } catch (Exception unused) {
                    couponListActivity.binding.progressBar.setVisibility(View.GONE);
                    // Duration 0 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(couponListActivity.binding.coordinatorLayout, couponListActivity.getString(R.string.network_error), 0).show();
                    break;
                }
            case 1:
                couponListActivity.binding.progressBar.setVisibility(View.GONE);
                Snackbar.make(couponListActivity.binding.coordinatorLayout, couponListActivity.getString(R.string.network_error), 0).show();
                break;
            default:
                break;
        }
    }
}
