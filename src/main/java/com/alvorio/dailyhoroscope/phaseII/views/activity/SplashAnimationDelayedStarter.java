/*
 * This is the second step of a chained splash animation. It turns the second background view and
 * text white and starts the shared animation on the second text. Half a second later it queues a
 * DelayedTaskRunnable with code 0 on the main thread.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.alvorio.dailyhoroscope.databinding.ActivitySplashBinding;
import com.alvorio.horoscope.hindi.R;

public final class SplashAnimationDelayedStarter implements Runnable {
    public final SplashActivity splashActivity;
    public final Animation animation;

    public SplashAnimationDelayedStarter(SplashActivity splashActivity, Animation animation) {
        this.splashActivity = splashActivity;
        this.animation = animation;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        Animation animation = this.animation;
        ActivitySplashBinding activitySplashBinding = splashActivity.binding;
        activitySplashBinding.secondBackgroundView.setBackgroundColor(ContextCompat.getColor(splashActivity, R.color.white));
        ActivitySplashBinding activitySplashBinding2 = splashActivity.binding;
        activitySplashBinding2.secondTextView.setTextColor(ContextCompat.getColor(splashActivity, R.color.white));
        ActivitySplashBinding activitySplashBinding3 = splashActivity.binding;
        activitySplashBinding3.secondTextView.startAnimation(animation);
        // The 500 ms delay is the same one SplashAnimationStarter waits before posting this
        // runnable, so the steps play at even intervals. The activity and animation are passed on
        // unchanged.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunnable(0, splashActivity, animation), 500L);
    }
}
