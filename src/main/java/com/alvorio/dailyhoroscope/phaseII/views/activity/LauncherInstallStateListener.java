/*
 * Watches in-app update install progress and, once the update is downloaded, has the launcher
 * activity show its snackbar. Every other install status is ignored.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class LauncherInstallStateListener implements InstallStateUpdatedListener {
    public final LauncherActivity activity;

    public LauncherInstallStateListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // DOWNLOADED arrives once per finished download, so the snackbar is requested at that
        // point only.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDownloadedSnackbar();
        }
    }
}
