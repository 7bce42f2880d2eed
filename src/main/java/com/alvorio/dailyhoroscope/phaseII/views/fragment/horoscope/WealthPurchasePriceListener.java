/*
 * Stores the wealth page's price reply on the fragment, then opens the "WL" product details in the
 * fragment's language.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

/**
 * Wealth purchase price: keeps the response, then opens the "WL" product details.
 */
public final class WealthPurchasePriceListener implements PriceApiResponseListener.PriceResponseListener {

   public final WealthHoroscopeFragment fragment;

   public WealthPurchasePriceListener(WealthHoroscopeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess(String response) {
      // Set before openProductDetails so that the call can read the fresh price.
      fragment.priceData = response;
      fragment.openProductDetails("WL", fragment.languageCode);
   }
}
