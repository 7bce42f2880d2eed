package com.alvorio.dailyhoroscope.presenter;

import com.google.android.material.snackbar.Snackbar;

/** No-op Snackbar callback. */
public final class SnackbarCallback extends Snackbar.a {
    @Override
    public final void a(Object obj) {
        // The cast only checks the type; nothing else happens.
        Snackbar snackbar = (Snackbar) obj;
    }

    @Override
    public final void b(Object obj) {
        Snackbar snackbar = (Snackbar) obj;
    }
}
