/*
 * Receives the price list for CouplesReportActivity and stores it on the activity.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

import java.util.HashMap;

public final class PriceResponseHandler implements PriceApiResponseListener.PriceListListener {
    public final CouplesReportActivity activity;

    public PriceResponseHandler(CouplesReportActivity couplesReportActivity) {
        this.activity = couplesReportActivity;
    }

    @Override
    public final void onPriceListReady(HashMap<String, String> hashMap) {
        // An empty map is ignored, so earlier prices stay in place.
        if (hashMap.size() > 0) {
            this.activity.priceMap = hashMap;
        }
    }
}
