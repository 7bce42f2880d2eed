/*
 * Single-method callback that asks its receiver to perform one action.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ActionCallback {
    void onAction();
}
