/*
 * Click handler with two kinds. Kind 0 leaves the reward points screen for the launcher: it shows
 * a progress bar, starts LauncherActivity with fixed extras, finishes, then schedules a delayed UI
 * update and an IO coroutine on the same activity. Any other kind leaves the OTP screen for the
 * register or login fragment, depending on the static OtpScreenState, and stops the resend
 * countdown. OtpScreenState is static and shared, so the OTP flow must fill its fields before this
 * click arrives.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.alvorio.dailyhoroscope.databinding.RewardPointBinding;
import com.alvorio.horoscope.hindi.R;
import com.alvorio.module.findastro.IdRes;
import com.alvorio.module.findastro.LoginFragment;
import com.alvorio.module.findastro.OtpFragment;
import com.alvorio.module.findastro.OtpScreenState;
import com.alvorio.module.findastro.RegisterFragment;

public final class RewardNavigationClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the target must match, since each branch casts it.
     */
    public final int kind;
    public final Object target;
    public RewardNavigationClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RewardPointActivity activity = (RewardPointActivity) this.target;
                RewardPointBinding binding = activity.rootBinding;
                binding.progressReward.setVisibility(View.VISIBLE);
                // The launcher is started before finish(), so the new screen is already on its way
                // when this one closes.
                Intent intent = new Intent(activity, LauncherActivity.class);
                intent.putExtra("category_id", "0");
                intent.putExtra("FROM", "");
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in, R.anim.fade_out);
                // Runs 100 ms later on the main thread, after finish() has been requested: the
                // progress gives way to the content again.
                new Handler(Looper.getMainLooper()).postDelayed(() -> new RewardPointUiUpdater(activity).update(), 100L);
                // The coroutine runs on the IO dispatcher inside the activity's lifecycle scope,
                // so it is cancelled once the activity is destroyed, which finish() has already
                // set in motion.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardPointBackgroundTask(activity, null));
                return;
            }
            default: {
                Fragment fragment = (OtpFragment) this.target;
                // screenType must be non-null; any value other than register leads to the login
                // fragment.
                if (OtpScreenState.screenType.equals("register")) {
                    Fragment nextFragment = new RegisterFragment();
                    Bundle bundle = new Bundle();
                    // With an empty mobile number the new fragment gets no arguments at all;
                    // otherwise the number is passed under the deepLinkUrl key.
                    if (!OtpScreenState.mobileNumber.equals("")) {
                        bundle.putString("deepLinkUrl", OtpScreenState.mobileNumber);
                        nextFragment.setArguments(bundle);
                    }
                    FragmentActivity activity = fragment.getActivity();
                    FragmentManager supportFragmentManager;
                    androidx.fragment.app.FragmentTransaction transaction;
                    // If the fragment has no activity, transaction stays null and no navigation
                    // happens, but the countdown is still reset below.
                    if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                        transaction = supportFragmentManager.beginTransaction();
                    } else {
                        transaction = null;
                    }
                    if (transaction != null) {
                        transaction.replace(IdRes.frameLayoutfindastro, nextFragment, null);
                        // commitAllowingStateLoss lets the replace go through even after the
                        // activity has saved its state, and accepts losing it if that state is
                        // restored.
                        transaction.commitAllowingStateLoss();
                    }
                } else {
                    Fragment nextFragment = new LoginFragment();
                    Bundle bundle = new Bundle();
                    // Same argument rule as the register branch: the number is attached only when
                    // it is non-empty.
                    if (!OtpScreenState.mobileNumber.equals("")) {
                        bundle.putString("deepLinkUrl", OtpScreenState.mobileNumber);
                        nextFragment.setArguments(bundle);
                    }
                    FragmentActivity activity = fragment.getActivity();
                    FragmentManager supportFragmentManager;
                    androidx.fragment.app.FragmentTransaction transaction;
                    if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                        transaction = supportFragmentManager.beginTransaction();
                    } else {
                        transaction = null;
                    }
                    if (transaction != null) {
                        transaction.replace(IdRes.frameLayoutfindastro, nextFragment, null);
                        transaction.commitAllowingStateLoss();
                    }
                }
                // Runs after either branch, even when no transaction was made; resendTimer must be
                // non-null or cancel throws.
                CountDownTimer resendTimer = OtpScreenState.resendTimer;
                resendTimer.cancel();
                OtpScreenState.secondsLeft = 30;
                return;
            }
        }
    }
}
