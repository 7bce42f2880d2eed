/*
 * Draws the home grid's first cell as pressed, without clicking it.
 */
package com.alvorio.dailyhoroscope;

import android.view.View;

/**
 * First run only: shows the first grid entry pressed, as a hint that the entries open.
 */
public final class FirstRunShowListener implements Runnable {
    public final MainActivity activity;

    public FirstRunShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View first = activity.menuGrid.getChildAt(0);
        // getChildAt returns null when the grid has no cells yet, for example if this runs before
        // layout.
        if (first != null) {
            first.setPressed(true);
        }
    }
}
