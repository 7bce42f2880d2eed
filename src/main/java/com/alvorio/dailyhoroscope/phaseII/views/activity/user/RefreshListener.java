/*
 * Callback with one no-argument method that implementers run when asked to refresh.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

public interface RefreshListener {
    void refresh();
}
