/*
 * Clears the pressed look on the home grid's first cell.
 */
package com.alvorio.dailyhoroscope;

import android.view.View;

/**
 * Ends the first-run hint of FirstRunShowListener.
 */
public final class FirstRunHideListener implements Runnable {
    public final MainActivity activity;

    public FirstRunHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View first = activity.menuGrid.getChildAt(0);
        // The grid has no first child until it has laid out a cell, and then nothing happens.
        if (first != null) {
            first.setPressed(false);
        }
    }
}
