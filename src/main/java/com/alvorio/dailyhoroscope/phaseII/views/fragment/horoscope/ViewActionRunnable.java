/*
 * Runnable with three jobs chosen by action: 0 reloads the career web view with a URL and shows
 * its progress bar, 1 passes an analytics model to a MoEngage tracker's d method, and any other
 * value fades out and hides a view, using a nudge's context to load the animation.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.alvorio.dailyhoroscope.view.helper.CustomWebViewCareer;

// Shared runnable: the action code picks which task runs.
public final class ViewActionRunnable implements Runnable {

   public final int action;
   public final Object first;
   /**
    * Its meaning depends on action: a URL string for 0, an analytics model for 1, and a
    * ResizeableNudgeBuilder otherwise.
    */
   public final Object second;

   public ViewActionRunnable(int action, Object first, Object second) {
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
         CareerHoroscopeFragment fragment = (CareerHoroscopeFragment)first;
         ((CustomWebViewCareer)fragment.binding.webView).clearCache(true);
         // The cache is cleared before configureCache reapplies settings, and the progress bar is
         // made visible before loadUrl starts the request.
         fragment.configureCache((CustomWebViewCareer)fragment.binding.webView);
         ((ProgressBar)fragment.binding.progress).setVisibility(View.VISIBLE);
         ((CustomWebViewCareer)fragment.binding.webView).loadUrl((String)second);
         return;
      case 1:
         com.moengage.core.internal.analytics.a tracker = (com.moengage.core.internal.analytics.a)first;
         tracker.d((com.moengage.core.internal.model.analytics.a)second);
         return;
      default:
         View view = (View)first;
         com.moengage.inapp.internal.engine.nudges.ResizeableNudgeBuilder nudge = (com.moengage.inapp.internal.engine.nudges.ResizeableNudgeBuilder)second;
         // 8 is View.GONE, so an already hidden view is left alone and no animation is loaded.
         if (view.getVisibility() != 8) {
            Animation animation = AnimationUtils.loadAnimation(nudge.getContext(), com.moengage.inapp.R.anim.fade_out);
            // The 300 ms fade is attached with setAnimation and fill-after off, so the view is not
            // held in its faded state; visibility is set to GONE right away.
            animation.setDuration(300L);
            animation.setFillAfter(false);
            view.setAnimation(animation);
            view.setVisibility(View.GONE);
            return;
         }

         return;
      }
   }
}
