/*
 * Runnable that calls nextItemPurchaseListener on the in-depth web page with a response fixed at
 * construction.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.CustomWebView;

public final class PurchaseNotifier implements Runnable {

   public final IndepthHoroscopeFragment fragment;
   /**
    * Captured so the posted call uses the value from the moment of posting; it is inserted
    * unquoted, so {"a":1} gives nextItemPurchaseListener({"a":1}).
    */
   public final String response;

   public PurchaseNotifier(IndepthHoroscopeFragment fragment, String response) {
      super();
      this.fragment = fragment;
      this.response = response;
   }

   @Override
   public final void run() {
      ((CustomWebView)this.fragment.binding.webView).loadUrl("javascript:nextItemPurchaseListener(" + this.response + ")");
   }
}
