package com.alvorio.dailyhoroscope.presenter;

import com.google.android.material.snackbar.Snackbar;

/** No-op Snackbar lifecycle callback. */
public final class SnackbarLifecycleCallback extends Snackbar.a {
    @Override
    public final void a(Object obj) {
        // The cast only checks the type; a wrong type throws ClassCastException.
        Snackbar snackbar = (Snackbar) obj;
    }

    @Override
    public final void b(Object obj) {
        Snackbar snackbar = (Snackbar) obj;
    }
}
