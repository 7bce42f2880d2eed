/*
 * Holds one target and serves two callbacks. onSuccess treats the target as the career fragment,
 * stores the price response and posts a CareerPurchaseNotifier to the career web view. accept
 * treats the target as io.sentry.q and logs a warning when hint.e() returns false.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.CustomWebViewCareer;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

import io.sentry.u3;

public final class ResponseCallback implements PriceApiResponseListener.PriceResponseListener, io.sentry.util.c.a {

   public final Object target;

   public ResponseCallback(BaseHoroscopeFragment fragment) {
      super();
      this.target = fragment;
   }

   @Override
   public final void accept(Object value) {
      io.sentry.q owner = (io.sentry.q)this.target;
      io.sentry.hints.i hint = (io.sentry.hints.i)value;
      owner.getClass();
      // Only a false result from hint.e() produces the timeout warning, which is passed with an
      // empty argument array.
      if (!hint.e()) {
         u3 level = u3.WARNING;
         Object[] args = new Object[0];
         owner.g.c(level, "Timed out waiting for envelope submission.", args);
      }

   }

   @Override
   public final void onSuccess(String response) {
      CareerHoroscopeFragment fragment = (CareerHoroscopeFragment)this.target;
      // The response is stored at once; the script call is posted, so it runs on the web view's UI
      // thread with the response captured here.
      fragment.priceResponse = response;
      ((CustomWebViewCareer)fragment.binding.webView).post(new CareerPurchaseNotifier(fragment, response));
   }
}
