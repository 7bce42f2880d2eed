/*
 * Each time a() runs, the static networkAvailable flag is brought in line with
 * StaticMethods.isNetworkAvailable. When a network is present, a() also hides the snackbars the
 * same way ConnectionStateMonitor does. b() has an empty body.
 */
package com.alvorio.dailyhoroscope.data.utilities;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.firebase.jobdispatcher.p;
import com.google.android.material.snackbar.Snackbar;

public class NetworkCheckerService extends p {
    /**
     * Boxed, so it stays null until a() first sees a network.
     */
    public static Boolean networkAvailable;
    @Override
    public final void a() {
        try {
            // If network is not available
            if (!StaticMethods.isNetworkAvailable(getApplicationContext())) {
                // The flag is set to false only when it was true before.
                if (networkAvailable) {
                    networkAvailable = false;
                }
            } else {
                networkAvailable = true;

                BaseActivity.hideSnackbar();
                if (StaticMethods.snackbarStaticView != null && StaticMethods.snackbarStaticView.isShown()) {
                    StaticMethods.snackbarStaticView.dismiss();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b() {
    }
}
