package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

import java.util.HashMap;

/**
 * Price-list callback; viewModel must be a ReportChildViewModel. (R8 had merged Crashlytics' own
 * analytics-availability callback into this class; the served Crashlytics library registers that
 * itself.)
 */
public final class CrashlyticsAnalyticsListener implements PriceApiResponseListener.PriceListListener {
    public final Object viewModel;

    public CrashlyticsAnalyticsListener(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPriceListReady(HashMap priceMap) {
        ReportChildViewModel reportChildViewModel = (ReportChildViewModel) viewModel;
        // An empty map is posted as ERROR with an empty message, so observers treat no prices as
        // failure.
        if (!priceMap.isEmpty()) {
            reportChildViewModel.soldCounts.postValue(new Resource<>(Status.SUCCESS, priceMap, null));
        } else {
            reportChildViewModel.soldCounts.postValue(new Resource<>(Status.ERROR, null, ""));
        }
    }
}
