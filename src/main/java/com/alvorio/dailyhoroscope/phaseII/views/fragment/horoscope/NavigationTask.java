/*
 * Runnable with two unrelated jobs chosen by action: 0 calls the page script navigateToHead with
 * the static navigationHead value, and any other value logs a FirebaseMessaging timeout warning
 * and completes a pending task.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.util.Log;

import com.alvorio.dailyhoroscope.databinding.IndepthContentBinding;
import com.alvorio.dailyhoroscope.view.helper.CustomWebView;
import com.google.firebase.messaging.y0;

import java.lang.ref.WeakReference;

// Shared runnable: the action code picks which task runs.
public final class NavigationTask implements Runnable {

   public final int action;
   /**
    * Cast when the runnable runs: an IndepthContentBinding for action 0, and a y0.a for any other
    * action.
    */
   public final Object target;

   public NavigationTask(Object target, int action) {
      super();
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      int action = this.action;
      Object target = this.target;
      switch(action) {
      case 0:
         IndepthContentBinding binding = (IndepthContentBinding)target;
         WeakReference<IndepthHoroscopeFragment> reference = IndepthHoroscopeFragment.fragmentReference;
         // navigationHead is placed inside single quotes, so "love" gives
         // javascript:navigateToHead('love'); exceptions from loadUrl are printed and not
         // rethrown.
         try {
            ((CustomWebView)binding.webView).loadUrl("javascript:navigateToHead('" + IndepthHoroscopeFragment.navigationHead + "')");
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      default:
         y0.a request = (y0.a)target;
         Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
         // trySetResult completes the task with null and does nothing if it is already complete,
         // so a repeated timeout does not throw.
         request.b.trySetResult(null);
         return;
      }
   }
}
