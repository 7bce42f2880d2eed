/*
 * Single-method callback that the caller invokes once an action has been performed.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface ActionListener {
    void onActionPerformed();
}
