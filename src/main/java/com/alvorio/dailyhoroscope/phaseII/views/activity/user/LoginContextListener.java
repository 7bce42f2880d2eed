/*
 * Performs one-time Hilt injection for the login activity when its context becomes available,
 * casting the base's generated component to LoginInjector.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginContextListener implements OnContextAvailableListener {
    public final LoginActivityBase loginActivityBase;

    public LoginContextListener(LoginActivityBase loginActivityBase) {
        this.loginActivityBase = loginActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final LoginActivityBase loginActivityBase = this.loginActivityBase;
        if (loginActivityBase.injected) {
            return;
        } else {
            // The flag is set before injecting, so repeated context callbacks stop at the check
            // above. The LoginActivity cast throws if the base is some other subclass.
            loginActivityBase.injected = true;
            LoginInjector injector = (LoginInjector) loginActivityBase.generatedComponent();
            LoginActivity loginActivity = (LoginActivity) loginActivityBase;
            injector.injectLogin();
        }
    }
}
