/*
 * Snackbar callback with empty shown and dismissed hooks; BaseActivity attaches it to its shared
 * snackbar.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Callback for snackbar lifecycle events.
 */
public final class SnackbarCallback extends Snackbar.Callback {
    @Override
    public void onShown(Snackbar snackbar) {}

    @Override
    public void onDismissed(Snackbar snackbar, int event) {}
}
