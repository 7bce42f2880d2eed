/*
 * A Snackbar callback that overrides onShown and onDismissed with bodies that only cast the
 * snackbar to a local variable. Neither event nor the dismiss event code triggers any action.
 */
package com.alvorio.dailyhoroscope.presenter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/** No-op Snackbar lifecycle callback. */
public final class SnackbarLifecycleCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    @Override
    public final void onDismissed(Snackbar obj, int event) {
        Snackbar snackbar = (Snackbar) obj;
    }

    @Override
    public final void onShown(Snackbar obj) {
        Snackbar snackbar = (Snackbar) obj;
    }
}
