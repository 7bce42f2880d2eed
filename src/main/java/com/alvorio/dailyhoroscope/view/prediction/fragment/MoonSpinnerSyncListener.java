package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Mirrors this spinner's selected index onto the fragment's date spinner so the two stay in step.
 */
public final class MoonSpinnerSyncListener implements AdapterView.OnItemSelectedListener {
    public final DailyPredictionFragment fragment;

    public MoonSpinnerSyncListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The date spinner needs at least i+1 items for the indexes to line up.
        // A position already selected is left as it is.
        if (fragment.dateSpinner.getSelectedItemPosition() != i) fragment.dateSpinner.setSelection(i);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
