/*
 * Click handler shared by two screens. Kind 0 finishes an in-app update on the launcher activity.
 * Any other kind starts a purchase from the daily prediction fragment. The target is cast to the
 * type its kind expects.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.fragment.DailyPredictionFragment;

public final class LauncherClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public LauncherClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = ((LauncherActivity) this.target).appUpdateManager;
                // The launcher's update manager may still be null when the click arrives; then the
                // click does nothing.
                if (appUpdateManager != null) {
                    // completeUpdate installs a flexible update that has already been downloaded,
                    // which restarts the app.
                    appUpdateManager.completeUpdate();
                }
                return;
            }
            default: {
                DailyPredictionFragment fragment = (DailyPredictionFragment) this.target;
                // Every click of this kind passes the same fixed product key, label and action
                // strings.
                fragment.startPurchase("sookshma_predictions", "Sookshmaprana purchase", "purchase");
                return;
            }
        }
    }
}
