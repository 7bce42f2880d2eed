/*
 * Writes two fragment fields on every selection: chartStyle keeps the raw row number, and
 * poruthamType keeps the code that goes with the report.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * The chart style spinner of couples matching: the picked row gives the style code of the
 * report, in the same row order restoreChartStyleSelection uses.
 */
public final class ChartStyleSelectListener implements AdapterView.OnItemSelectedListener {
    public final CouplesMatchingFragment fragment;

    public ChartStyleSelectListener(CouplesMatchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.chartStyle = position;
        // With an empty sku or "CU", the row number itself is the code, so row 2 gives "2".
        // Otherwise the row picks from the fragment's style codes in a rotated order: row 0 gives
        // styleCode2, row 1 styleCode3, row 2 styleCode4 and row 3 styleCode1.
        if (fragment.sku.equals("") || fragment.sku.equals("CU")) {
            fragment.poruthamType = String.valueOf(position);
        } else {
            String[] codes = {fragment.styleCode2, fragment.styleCode3, fragment.styleCode4, fragment.styleCode1};
            fragment.poruthamType = codes[position];
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
