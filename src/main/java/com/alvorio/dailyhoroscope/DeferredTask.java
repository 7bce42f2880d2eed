/*
 * Runnable that performs one of three deferred actions, picked by the taskType given at
 * construction, on the payload passed with it. Type 0 records install-or-update state in shared
 * preferences and schedules an install/update task with the MoEngage core. Type 1 notifies network
 * listeners, and every other type hides an overlay view.
 */
package com.alvorio.dailyhoroscope;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.moengage.core.internal.f0;
import com.moengage.core.internal.j0;
import com.moengage.core.internal.model.z;
import com.moengage.core.internal.t0;

import java.util.ArrayList;

import overlay.OverlayController;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, or any other value for the overlay branch.
     */
    public final int taskType;
    /**
     * Must be a MyApplication for type 0, a NetworkObserver for type 1 and an OverlayController
     * otherwise; a mismatch throws ClassCastException out of run().
     */
    public final Object payload;

    public DeferredTask(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                MyApplication obj = ((MyApplication) this.payload);
                Context application = obj;
                boolean existing;
                // Exceptions from preferences or the SDK are swallowed here, so only failures
                // raised before this try, such as a wrong payload type, escape from type 0.
                try {
                    SharedPreferences prefs = application.getSharedPreferences("sharedPreferenceHoroscope", Context.MODE_PRIVATE);
                    com.moengage.core.model.b type = com.moengage.core.model.b.INSTALL;
                    // Both flags are written after this check, so the first run reports INSTALL
                    // and later runs UPDATE.
                    if (prefs.getBoolean("has_sent_install", false)) {
                        existing = prefs.getBoolean("existing", false);
                        if (existing) {
                            type = com.moengage.core.model.b.UPDATE;
                        }
                    }
                    prefs.edit().putBoolean("has_sent_install", true).putBoolean("existing", true).apply();
                    MyApplication instance2 = MyApplication.instance;
                    z sdk = t0.c;
                    // When t0.c is null nothing is scheduled, but the preference flags have
                    // already been written, so the next run still picks UPDATE.
                    if (sdk != null) {
                        com.moengage.core.internal.s core = j0.e(sdk);
                        z coreSdk = core.a;

                        try {
                            // The task is named INSTALL_UPDATE_TASK and carries the application
                            // and the chosen INSTALL or UPDATE constant; a Throwable while
                            // submitting it is caught here and does not leave run().
                            coreSdk.e.d(new com.moengage.core.internal.executor.d("INSTALL_UPDATE_TASK", true, new com.moengage.core.internal.r(core, instance2, type)));
                        } catch (Throwable e) {
                            com.moengage.core.internal.logger.g.b(coreSdk.d, 1, e, null, new f0(core), 4);
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver source = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver) payload;
                // Each listener from getListeners() is called in turn on whatever thread runs this
                // task.
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver.Listener listener : source.getListeners()) {
                    listener.onNetworkAvailable();
                }

                return;
            }
            default: {
                OverlayController controller = (OverlayController) payload;
                controller.overlayView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
