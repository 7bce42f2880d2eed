/*
 * Hands the tapped position of the home grid to MainActivity.onMenuItemClick.
 */
package com.alvorio.dailyhoroscope;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the home grid entry that was tapped.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public GridItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is passed on; the view and the id are ignored.
        activity.onMenuItemClick(position);
    }
}
