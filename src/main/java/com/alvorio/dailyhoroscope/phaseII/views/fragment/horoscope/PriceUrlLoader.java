/*
 * Runnable that passes the in-depth fragment's current priceResponse to the page's
 * nextItemPurchaseListener.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.CustomWebView;

public final class PriceUrlLoader implements Runnable {

   public final IndepthHoroscopeFragment fragment;

   public PriceUrlLoader(IndepthHoroscopeFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // The value is read when the runnable runs, not when it is built; a null value becomes the
      // text null, giving nextItemPurchaseListener(null).
      IndepthHoroscopeFragment fragment = this.fragment;
      ((CustomWebView)fragment.binding.webView).loadUrl("javascript:nextItemPurchaseListener(" + fragment.priceResponse + ")");
   }
}
