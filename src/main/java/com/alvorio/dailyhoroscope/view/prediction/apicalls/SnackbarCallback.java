package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar callbacks that take no action on either event.
 */
public final class SnackbarCallback extends Snackbar.a {
   @Override
   public final void a(Object object) {
      Snackbar snackbar = (Snackbar)object;
   }

   @Override
   public final void b(Object object) {
      Snackbar snackbar = (Snackbar)object;
   }
}
