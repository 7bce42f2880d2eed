package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the boy spinner on the same index as the spinner this listener is attached to, so both
 * always show the same position.
 */
public final class SolarSpinnerSyncListener implements AdapterView.OnItemSelectedListener {
    public final DailyPredictionFragment fragment;

    public SolarSpinnerSyncListener(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Assumes the boy spinner has at least i+1 items; a shorter adapter would leave the two
        // out of step.
        // A position already selected is left as it is.
        if (fragment.boySpinner.getSelectedItemPosition() != i) fragment.boySpinner.setSelection(i);
    }

    /**
     * Clearing the selection is not mirrored; the other spinner keeps its last position.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
