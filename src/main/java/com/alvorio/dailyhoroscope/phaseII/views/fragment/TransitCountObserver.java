/*
 * Second link of the count chain. It holds the reports count, and for each transit count received
 * it subscribes a TabSetupObserver to the money-saver count with both counts, tied to the view
 * lifecycle.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import androidx.lifecycle.Observer;

public final class TransitCountObserver implements Observer {
    public final Integer count;
    public final ParentReportFragment fragment;

    public TransitCountObserver(ParentReportFragment fragment, Integer count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer count2 = (Integer) obj;
        ParentReportFragment.Companion.getClass();
        this.fragment.getReportViewModel().getMoneySaverCount().observe(this.fragment.getViewLifecycleOwner(), new TabSetupObserver(this.fragment, this.count, count2));
    }
}
