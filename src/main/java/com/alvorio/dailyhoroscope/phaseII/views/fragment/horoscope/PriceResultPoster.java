/*
 * In-depth price callback that saves the response and passes it to the web page through a
 * PurchaseNotifier.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.CustomWebView;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

public final class PriceResultPoster implements PriceApiResponseListener.PriceResponseListener {

   public final IndepthHoroscopeFragment fragment;

   public PriceResultPoster(IndepthHoroscopeFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess(String response) {
      IndepthHoroscopeFragment fragment = this.fragment;
      // The store happens at once, while the script call is posted to the web view's UI thread and
      // runs later with the response captured here, even if priceResponse changes meanwhile.
      fragment.priceResponse = response;
      ((CustomWebView)fragment.binding.webView).post(new PurchaseNotifier(fragment, response));
   }
}
