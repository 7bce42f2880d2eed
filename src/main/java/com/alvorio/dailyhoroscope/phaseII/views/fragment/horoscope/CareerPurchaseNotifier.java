/*
 * Runnable that passes a stored price response to the career web view's page by loading a
 * javascript: URL that calls nextItemPurchaseListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.CustomWebViewCareer;

public final class CareerPurchaseNotifier implements Runnable {

   public final CareerHoroscopeFragment fragment;
   /**
    * Inserted unquoted, so a response of {"p":1} yields
    * javascript:nextItemPurchaseListener({"p":1}).
    */
   public final String response;

   public CareerPurchaseNotifier(CareerHoroscopeFragment fragment, String response) {
      super();
      this.fragment = fragment;
      this.response = response;
   }

   @Override
   public final void run() {
      ((CustomWebViewCareer)this.fragment.binding.webView).loadUrl("javascript:nextItemPurchaseListener(" + this.response + ")");
   }
}
