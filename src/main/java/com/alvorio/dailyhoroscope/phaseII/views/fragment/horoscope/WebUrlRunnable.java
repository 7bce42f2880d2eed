/*
 * Runnable with two jobs chosen by action: 0 passes a price response to the wealth web page's
 * nextItemPurchaseListener, and any other value runs a MoEngage executor task's runnable and then
 * hands the task to a callback.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import com.alvorio.dailyhoroscope.databinding.WealthWebViewBinding;

import kotlin.jvm.functions.Function1;

// Shared runnable: the action code picks which task runs.
public final class WebUrlRunnable implements Runnable {

   public final int action;
   public final Object first;
   public final Object second;

   public WebUrlRunnable(int action, Object first, Object second) {
      super();
      this.action = action;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      int action = this.action;
      Object second = this.second;
      Object first = this.first;
      switch(action) {
      case 0:
         WealthHoroscopeFragment fragment = (WealthHoroscopeFragment)first;
         String response = (String)second;
         WealthWebViewBinding binding = fragment.binding;
         // The response is inserted unquoted, so {"x":1} gives
         // javascript:nextItemPurchaseListener({"x":1}); the char ')' concatenates the same way as
         // a one-character string would.
         String script = "javascript:nextItemPurchaseListener(" + response + ')';
         binding.webView.loadUrl(script);
         return;
      default:
         com.moengage.core.internal.executor.d task = (com.moengage.core.internal.executor.d)first;
         Function1 callback = (Function1)second;
         // The callback runs only after task.c.run() returns; if that call throws, the callback is
         // not invoked.
         task.c.run();
         callback.invoke(task);
         return;
      }
   }
}
