package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

/**
 * OnClickListener for snackbar "OK" button; does nothing.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {}
}
