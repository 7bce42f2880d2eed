/*
 * Performs one-time Hilt injection for the add-user activity when its context becomes available,
 * casting the base's generated component to UserAddInjector.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class UserAddContextListener implements OnContextAvailableListener {
    public final UserAddActivityBase userAddActivityBase;

    public UserAddContextListener(UserAddActivityBase userAddActivityBase) {
        this.userAddActivityBase = userAddActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final UserAddActivityBase userAddActivityBase = this.userAddActivityBase;
        if (userAddActivityBase.injected) {
            return;
        } else {
            // The flag is set before injecting, so later context callbacks stop at the check
            // above. The UserAddActivity cast throws if the base is any other subclass.
            userAddActivityBase.injected = true;
            UserAddInjector injector = (UserAddInjector) userAddActivityBase.generatedComponent();
            UserAddActivity userAddActivity = (UserAddActivity) userAddActivityBase;
            injector.injectUserAdd();
        }
    }
}
