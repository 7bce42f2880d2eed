/*
 * This is the first step of the splash animation chain. It whites out the first background view
 * and text and animates the first text. After 500 ms it posts SplashAnimationDelayedStarter with
 * the same activity and animation, which does the same for the second pair.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.alvorio.dailyhoroscope.databinding.ActivitySplashBinding;
import com.alvorio.horoscope.hindi.R;

public final class SplashAnimationStarter implements Runnable {
    public final SplashActivity splashActivity;
    public final Animation animation;

    public SplashAnimationStarter(SplashActivity splashActivity, Animation animation) {
        this.splashActivity = splashActivity;
        this.animation = animation;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        Animation animation = this.animation;
        ActivitySplashBinding activitySplashBinding = splashActivity.binding;
        activitySplashBinding.firstBackgroundView.setBackgroundColor(ContextCompat.getColor(splashActivity, R.color.white));
        ActivitySplashBinding activitySplashBinding2 = splashActivity.binding;
        activitySplashBinding2.firstTextView.setTextColor(ContextCompat.getColor(splashActivity, R.color.white));
        ActivitySplashBinding activitySplashBinding3 = splashActivity.binding;
        activitySplashBinding3.firstTextView.startAnimation(animation);
        // Posting through a main-looper Handler keeps the next step's view changes on the UI
        // thread. Handing on the same Animation instance means every step plays one animation
        // object.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashAnimationDelayedStarter(splashActivity, animation), 500L);
    }
}
