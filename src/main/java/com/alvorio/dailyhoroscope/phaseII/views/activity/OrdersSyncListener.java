package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.databinding.ActivityYourOrdersBinding;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Reacts to a login result; the result string itself is not read.
 */
public final class OrdersSyncListener implements GoogleSync.LoginResponseListener {
    public final YourOrdersActivity activity;

    public OrdersSyncListener(YourOrdersActivity yourOrdersActivity) {
        this.activity = yourOrdersActivity;
    }

    @Override
    public final void onLoginResult(String res) {
        YourOrdersActivity.Companion companion = YourOrdersActivity.Companion;
        YourOrdersActivity yourOrdersActivity = this.activity;
        // Online: the loading coroutine is launched on the lifecycle scope before loadOrders runs.
        if (StaticMethods.isNetworkAvailable(yourOrdersActivity)) {
            yourOrdersActivity.getViewModel();
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(yourOrdersActivity);
            kotlinx.coroutines.scheduling.c defaultScheduler = kotlinx.coroutines.w0.a;
            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.internal.s.a, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrdersLoadingLambda(yourOrdersActivity, null));
            yourOrdersActivity.loadOrders();
            return;
        }
        // Offline: content is shown and the snackbar uses -2, Snackbar.LENGTH_INDEFINITE, so it
        // stays until dismissed or replaced.
        yourOrdersActivity.showContent();
        ActivityYourOrdersBinding activityYourOrdersBinding = yourOrdersActivity.binding;
        Snackbar.make(activityYourOrdersBinding.contentLayout, yourOrdersActivity.getResources().getString(R.string.snackbar_text), -2).show();
    }
}
