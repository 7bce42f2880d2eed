/*
 * Performs one-time Hilt injection for the user-edit activity when its context becomes available,
 * casting the base's generated component to UserEditInjector.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class UserEditContextListener implements OnContextAvailableListener {
    public final UserEditActivityBase userEditActivityBase;

    public UserEditContextListener(UserEditActivityBase userEditActivityBase) {
        this.userEditActivityBase = userEditActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final UserEditActivityBase userEditActivityBase = this.userEditActivityBase;
        if (userEditActivityBase.injected) {
            return;
        } else {
            // The flag is set before injecting, so repeated context callbacks return at the check
            // above. The UserEditActivity cast throws if the base is any other subclass, even
            // though the result is never used afterwards.
            userEditActivityBase.injected = true;
            UserEditInjector injector = (UserEditInjector) userEditActivityBase.generatedComponent();
            UserEditActivity userEditActivity = (UserEditActivity) userEditActivityBase;
            injector.injectUserEdit();
        }
    }
}
