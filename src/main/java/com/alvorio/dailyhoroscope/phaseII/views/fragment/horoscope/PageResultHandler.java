/*
 * Serves two callbacks: a price response that opens product details for code LI on the in-depth
 * fragment, and a success continuation that activates remote config.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * The target's type depends on the method used: the fragment for onSuccess, and the remote config
 * for then.
 */
public final class PageResultHandler implements PriceApiResponseListener.PriceResponseListener,
        SuccessContinuation {

   public final Object target;

   public PageResultHandler(Object target) {
      super();
      this.target = target;
   }

   @Override
   public final void onSuccess(String response) {
      IndepthHoroscopeFragment fragment = (IndepthHoroscopeFragment)this.target;
      fragment.priceResponse = response;
      // The response is stored first, so the fragment already holds it when openProductDetails
      // runs.
      fragment.openProductDetails("LI", fragment.languageCode);
   }

   @Override
   public final Task then(Object value) {
       com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig)this.target;
       Void unused = (Void) value;
       // A SuccessContinuation runs only after the previous task succeeded; its Void result is
       // ignored, and the task from activate() becomes the chained result.
       return remoteConfig.activate();
   }
}
