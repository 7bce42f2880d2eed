/*
 * Callback that the dialog's owner invokes when the dialog is cancelled.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

public interface DialogCallback {
    void onCancel();
}
