/*
 * Runnable that reloads the in-depth web view from a clean state: it clears the cache, reapplies
 * the fragment's cache settings, makes the view visible and loads the given URL.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.view.View;
import com.alvorio.dailyhoroscope.view.helper.CustomWebView;

public final class ShowPageRunnable implements Runnable {

   public final IndepthHoroscopeFragment fragment;
   public final String url;

   public ShowPageRunnable(IndepthHoroscopeFragment fragment, String url) {
      super();
      this.fragment = fragment;
      this.url = url;
   }

   @Override
   public final void run() {
      IndepthHoroscopeFragment fragment = this.fragment;
      String url = this.url;
      ((CustomWebView)fragment.binding.webView).clearCache(true);
      // configureCache runs after clearCache, so the fragment's settings are applied to the
      // emptied cache before the view is shown and the URL is loaded.
      fragment.configureCache((CustomWebView)fragment.binding.webView);
      ((CustomWebView)fragment.binding.webView).setVisibility(View.VISIBLE);
      ((CustomWebView)fragment.binding.webView).loadUrl(url);
   }
}
