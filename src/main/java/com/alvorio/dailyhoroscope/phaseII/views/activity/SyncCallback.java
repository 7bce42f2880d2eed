/*
 * Callback that the owner invokes to request a refresh.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface SyncCallback {
    void onRefresh();
}
