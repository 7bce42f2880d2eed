/*
 * Career price callback that saves the response on the fragment, then opens product details for
 * code CP in the fragment's language.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

public final class CpPriceListener implements PriceApiResponseListener.PriceResponseListener {

   public final CareerHoroscopeFragment fragment;

   public CpPriceListener(CareerHoroscopeFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess(String response) {
      CareerHoroscopeFragment fragment = this.fragment;
      // Stored before openProductDetails runs, so the value is already in place when that call
      // starts.
      fragment.priceResponse = response;
      fragment.openProductDetails("CP", fragment.languageCode);
   }
}
