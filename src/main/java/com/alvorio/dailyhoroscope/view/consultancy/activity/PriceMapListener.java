/*
 * Receives the price list from PriceApiResponseListener and publishes it as
 * StartConsultation.priceDetails; an empty list is ignored, so any earlier map stays.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

import java.util.HashMap;

public final class PriceMapListener implements PriceApiResponseListener.PriceListListener {
  @Override
  public final void onPriceListReady(HashMap<String, String> priceList) {
    if (priceList.size() > 0) {
      StartConsultation.priceDetails = priceList;
    }
  }
}
