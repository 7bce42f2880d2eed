/*
 * Handles the OTP verification response for the login flow. On success, a user without a chart
 * style is marked registered and sent to the language screen. Any other user gets the find-astro
 * container replaced with FindAstroFragment2, carrying the email, token and an optional deep link.
 * Other responses and failed calls hide the progress bar and show a toast. Values it forwards come
 * from the static OtpScreenState fields filled earlier in the flow.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alvorio.module.findastro.model.loginModel.LoginResponse;
import com.alvorio.module.findastro.utilities.MoEngageTracker;
import com.alvorio.module.findastro.utilities.PreferenceHelper;
import com.alvorio.module.findastro.utilities.UserProfile;

public final class LoginOtpCallback implements retrofit2.Callback<LoginResponse> {
    public final ProgressBar progressBar;
    public final OtpFragment otpFragment;


    public LoginOtpCallback(ProgressBar pb, OtpFragment otpFragment) {
        this.progressBar = pb;
        this.otpFragment = otpFragment;
    }

    @Override
    public final void onResponse(retrofit2.Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
        // Success needs HTTP 200 and the body's success flag; for example, a 200 with the flag
        // false shows the invalid-OTP toast.
        if (response.code() == 200 && response.body().getSuccess()) {
            this.progressBar.setVisibility(View.GONE);
            String authToken = OtpScreenState.authToken;
            String mobileValue = authToken == null ? null : authToken;
            // OtpScreenState.authToken is the value sent as the user's mobile attribute here.
            MoEngageTracker.setUserMobileAttribute(this.otpFragment.requireContext(), mobileValue, true);

            LoginResponse loginResponse = response.body();

            // A missing chart style selects the language setup path; any non-null value skips
            // straight to FindAstroFragment2.
            if (loginResponse.getUserProfile().getChartStyle() == null) {

                String parentApp = otpFragment.parentApp;
                String pref = parentApp;
                // The flag is written to the preference file named by parentApp, so it is kept per
                // host app.
                PreferenceHelper.putBooleanPreference(otpFragment.requireContext(), pref, "isRegistered", true);

                OtpFragment fragment = this.otpFragment;
                Context ctx = this.otpFragment.requireContext();
                UserProfile userProfile = OtpScreenState.userProfile;

                String firstName = userProfile.firstName;
                String source = fragment.utmSource;

                MoEngageTracker.trackButtonAction(ctx, "Verify OTP", "OTP Screen", "Language Screen", firstName, source);
                // The server's bearer value gets the scheme prefix here; for example, "abc"
                // becomes "Bearer abc".
                String bearer = "Bearer " + loginResponse.getBearer();
                String token = loginResponse.getToken();
                String authTokenValue = OtpScreenState.authToken;
                String ath = authTokenValue == null ? null : authTokenValue;

                String email = OtpScreenState.email;

                fragment.openLanguageScreen(bearer, token, ath, email == null ? null : email);
                return;
            } else {
                FindAstroFragment2 fragment = new FindAstroFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("email", loginResponse.getUserProfile().getEmail().toString());
                bundle.putString("token", loginResponse.getToken());
                // OtpScreenState.mobileNumber is what travels as deepLinkUrl; an empty value
                // leaves the key out of the bundle.
                if (!OtpScreenState.mobileNumber.equals("")) {
                    bundle.putString("deepLinkUrl", OtpScreenState.mobileNumber);
                }
                fragment.setArguments(bundle);
                FragmentManager sp = null;
                androidx.fragment.app.FragmentActivity activity = this.otpFragment.getActivity();

                // If the fragment has no activity, no transaction is made and the screen stays as
                // it is.
                if (activity != null) {
                    sp = activity.getSupportFragmentManager();
                }

                androidx.fragment.app.FragmentTransaction transaction = null;

                if (sp != null) {
                    transaction = sp.beginTransaction();
                }

                if (transaction != null) {
                    transaction.replace(IdRes.frameLayoutfindastro, fragment, null);
                    // commitAllowingStateLoss lets the replacement run even after the activity has
                    // saved its state.
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            }
        } else {
            this.progressBar.setVisibility(View.GONE);
            Toast.makeText(this.otpFragment.requireContext(), "User is not registered / Invalid OTP. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<LoginResponse> call, Throwable th) {
        this.progressBar.setVisibility(View.GONE);
        // No toast is shown once the fragment is detached, because requireContext would throw then.
        if (this.otpFragment.isAdded()) {
            Toast.makeText(this.otpFragment.requireContext(), "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
        }
    }
}
