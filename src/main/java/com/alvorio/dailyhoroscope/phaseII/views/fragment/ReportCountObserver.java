/*
 * First link of the count chain. Each reports count received subscribes a TransitCountObserver to
 * the transit count, carrying this count along, tied to the fragment's view lifecycle.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import androidx.lifecycle.Observer;

public final class ReportCountObserver implements Observer {
    public final ParentReportFragment fragment;

    public ReportCountObserver(ParentReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer count = (Integer) obj;
        ParentReportFragment.Companion.getClass();
        this.fragment.getReportViewModel().getTransitCount().observe(this.fragment.getViewLifecycleOwner(), new TransitCountObserver(this.fragment, count));
    }
}
