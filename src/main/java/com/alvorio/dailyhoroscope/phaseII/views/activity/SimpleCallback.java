/*
 * Single-method callback that signals some work has completed.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface SimpleCallback {
    void onComplete();
}
