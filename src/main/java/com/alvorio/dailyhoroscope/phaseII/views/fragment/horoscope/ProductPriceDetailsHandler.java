/*
 * Stores the in-depth price reply on the fragment and does nothing else; the price takes effect
 * only when other fragment code reads priceResponse.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;

/**
 * Keeps the in-depth product price fetched while the default page loads.
 */
public final class ProductPriceDetailsHandler implements ApiDataProcess.PriceResultListener {

   public final IndepthHoroscopeFragment fragment;

   public ProductPriceDetailsHandler(IndepthHoroscopeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPriceResult(String response) {
      // Overwrites any reply stored earlier.
      fragment.priceResponse = response;
   }
}
