/*
 * Snackbar callback whose onShown and onDismissed only cast the snackbar, so attaching it changes
 * nothing about display or dismissal.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
   @Override
   public final void onDismissed(Snackbar object, int event) {
      Snackbar snackbar = (Snackbar)object;
   }

   @Override
   public final void onShown(Snackbar object) {
      Snackbar snackbar = (Snackbar)object;
   }
}
