/*
 * The constructor used decides the path: exactly one of fragment and otpFragment is non-null, and
 * each callback method checks otpFragment first. The login path reads and writes the static
 * DequeConstructor fields. It takes the progress bar and phone input set up by the login screen,
 * and stores the returned OTP id before building the OtpFragment arguments.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alvorio.module.findastro.model.requestotp.OtpResponseEnvelope;
import com.alvorio.module.findastro.utilities.MoEngageTracker;
import com.alvorio.module.findastro.utilities.UserProfile;

import java.net.HttpURLConnection;

/**
 * Handles the OTP request response. On success it opens OtpFragment with the phone number, the OTP
 * id and any pending deep link.
 * Built with an OtpFragment, this handles the resend-OTP response instead. It only shows a toast and
 * does not change the timer or the button.
 */
public final class OtpRequestCallback implements retrofit2.Callback<OtpResponseEnvelope> {
    public final LoginFragment fragment;
    public final OtpFragment otpFragment;


    public OtpRequestCallback(LoginFragment fragment) {
        this.fragment = fragment;
        this.otpFragment = null;
    }

    public OtpRequestCallback(OtpFragment otpFragment) {
        this.fragment = null;
        this.otpFragment = otpFragment;
    }

    @Override
    public final void onResponse(retrofit2.Call<OtpResponseEnvelope> call, retrofit2.Response<OtpResponseEnvelope> response) {
        if (this.otpFragment != null) {
            if (this.otpFragment.isAdded()) {
                // HTTP_OK is 200, so on the resend path a 201 counts as an error and shows the
                // response message, while the login path below accepts 201.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The toast shows OtpScreenState.authToken after "OTP sent to ".
                    Toast.makeText(this.otpFragment.requireContext(), "OTP sent to " + OtpScreenState.authToken, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.otpFragment.requireContext(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        // && binds tighter than ||, so this reads as 200-with-body or 201-with-body; a 200 with a
        // null body goes to the error branch.
        if (response.code() == 200 && response.body() != null || response.code() == 201 && response.body() != null) {
            // If the login fragment was detached in the meantime, nothing happens: the spinner is
            // left as it is and no screen opens.
            if (this.fragment.isAdded()) {
                LoginFragment loginFragment = this.fragment;
                Context context = loginFragment.requireContext();
                UserProfile userProfile = loginFragment.userProfile;

                String firstName = userProfile == null ? null : userProfile.firstName;
                String utmSource = loginFragment.utmSource;
                MoEngageTracker.trackButtonAction(context, "Request OTP Login", "Login Screen", "OTP Screen", firstName, utmSource);
                ProgressBar progressBar = DequeConstructor.progressBar;
                ProgressBar pb = progressBar;

                pb.setVisibility(View.GONE);

                OtpResponseEnvelope body = response.body();
                // The id is stored statically as text (for example, numeric id 42 becomes "42")
                // and is read back just below for the arguments.
                DequeConstructor.otpId = String.valueOf(body.getData().getId());
                OtpFragment otpFragment = new OtpFragment();
                Bundle args = new Bundle();
                EditText phoneInput = DequeConstructor.phoneInput;

                // The phone number is read from the input when the response arrives, so it is
                // whatever the field holds at that moment.
                args.putString("phone", phoneInput.getText().toString());
                args.putString("activity", "login");
                String otpId = DequeConstructor.otpId;
                args.putString("id", otpId == null ? null : otpId);

                // The deep link is forwarded only when the shared value is not empty.
                if (!DequeConstructor.deepLinkUrl.equals("")) {
                    args.putString("deepLinkUrl", DequeConstructor.deepLinkUrl);
                }

                otpFragment.setArguments(args);
                androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                FragmentManager sp = null;

                // Without an activity no transaction is made, so the OTP screen is not shown.
                if (activity != null) {
                    sp = activity.getSupportFragmentManager();
                }

                androidx.fragment.app.FragmentTransaction transaction = null;

                if (sp != null) {
                    transaction = sp.beginTransaction();
                }

                if (transaction != null) {
                    transaction.replace(IdRes.frameLayoutfindastro, otpFragment, null);
                    // commit is used here, so the transaction has to run before the activity saves
                    // its state.
                    transaction.commit();
                }


            }
        } else if (this.fragment.isAdded()) {
            ProgressBar progressBar = DequeConstructor.progressBar;
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this.fragment.requireContext(), "" + response.message(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onFailure(retrofit2.Call<OtpResponseEnvelope> call, Throwable th) {
        if (this.otpFragment != null) {
            // No toast is shown once the fragment is detached, because getActivity can be null then.
            if (this.otpFragment.isAdded()) {
                Toast.makeText(this.otpFragment.getActivity(), "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Login-path failure: hides the spinner and shows a toast, again only while attached.
        LoginFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            ProgressBar progressBar = DequeConstructor.progressBar;
            ProgressBar pb = progressBar == null ? null : progressBar;
            pb.setVisibility(View.GONE);

            Toast.makeText(fragment.requireContext(), "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT).show();
        }

    }
}
