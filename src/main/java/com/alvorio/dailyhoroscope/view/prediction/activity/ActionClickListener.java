/*
 * Handles clicks for two screens with one listener class, and the integer given to the constructor
 * picks the branch. Type 0 treats the target as an AccountDeletionActivity and opens the store's
 * subscription page in a viewer activity. It shows a toast if no app can handle that page. Any
 * other type treats the target as an OtpFragment. It swaps the resend button for the status text,
 * restarts the countdown kept in OtpScreenState and sends a resend request whose reply goes to
 * OtpRequestCallback.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alvorio.module.findastro.OtpCountDownTimer;
import com.alvorio.module.findastro.OtpFragment;
import com.alvorio.module.findastro.OtpRequestCallback;
import com.alvorio.module.findastro.OtpScreenState;
import com.alvorio.module.findastro.utilities.ProfileApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OnClickListener shared by AccountDeletionActivity and OtpFragment; the action type selects the behaviour.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Read only in onClick and must match the class of target, because each branch casts target
     * without a check and a mismatch throws ClassCastException.
     */
    public final int actionType;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.target = target;
        this.actionType = type;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: // AccountDeletionActivity - open Play Store subscription management
                AccountDeletionActivity activity = (AccountDeletionActivity) target;
                // Without this catch, a device with no app able to view the page would crash on
                // the click.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions"));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Couldn't open play store. Please try again later.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default: // OtpFragment - resend OTP
                OtpFragment fragment = (OtpFragment) target;
                // Uses the static views held in OtpScreenState, so the fragment must have set them
                // before this button can be pressed; if they are still null this throws.
                OtpScreenState.resendButton.setVisibility(View.GONE);
                OtpScreenState.statusText.setVisibility(View.VISIBLE);
                // Stores the newly started timer in OtpScreenState so other code can reach it.
                OtpScreenState.resendTimer = new OtpCountDownTimer().start();
                // A new Retrofit client is built on every click. The call is enqueued, so it runs
                // off the main thread and OtpRequestCallback receives the result for this
                // fragment.
                new Retrofit.Builder().baseUrl("https://api.findastro.com/api/v1/").addConverterFactory(
                        GsonConverterFactory.create())
                        .build().create(ProfileApi.class).resendOtp(OtpScreenState.email, OtpScreenState.authToken)
                        .enqueue(new OtpRequestCallback(fragment));
                break;
        }
    }
}
