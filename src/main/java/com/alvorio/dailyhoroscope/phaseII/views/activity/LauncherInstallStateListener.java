package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.google.android.play.core.install.InstallState;

public final class LauncherInstallStateListener implements com.google.android.play.core.listener.a {
    public final LauncherActivity activity;

    public LauncherInstallStateListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object from) {
        InstallState state = (InstallState) from;
        // Only status 11 triggers the prompt; other install states are ignored.
        if (state.c() == 11) {
            activity.showUpdateDownloadedSnackbar();
        }
    }
}
