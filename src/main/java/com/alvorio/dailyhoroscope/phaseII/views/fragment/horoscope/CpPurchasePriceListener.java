/*
 * Receives the career page's price reply, stores it on the fragment, then posts a
 * CareerPurchaseNotifier to the web view so that it runs on the UI thread.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

/**
 * Career purchase price: keeps the response and hands it to the page's purchase listener.
 */
public final class CpPurchasePriceListener implements PriceApiResponseListener.PriceResponseListener {

   public final CareerHoroscopeFragment fragment;

   public CpPurchasePriceListener(CareerHoroscopeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess(String response) {
      // Stored before the post, so the notifier and any later purchase step find the reply already
      // set.
      fragment.priceResponse = response;
      fragment.binding.webView.post(new CareerPurchaseNotifier(fragment, response));
   }
}
