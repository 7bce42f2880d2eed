/*
 * Click handler with two kinds. Kind 0 closes the reward points screen with a transition. Any
 * other kind submits the OTP typed on the OTP fragment, reading and writing the static
 * OtpScreenState. An empty code shows a toast. In register mode the terms box must be ticked, and
 * the consent box sets a flag before sendOtp. Otherwise the user's age from the profile birth date
 * decides whether a login OTP check is sent.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alvorio.horoscope.hindi.R;
import com.alvorio.module.findastro.OtpFragment;
import com.alvorio.module.findastro.OtpScreenState;
import com.alvorio.module.findastro.LoginOtpCallback;
import com.alvorio.module.findastro.utilities.ProfileApi;
import com.alvorio.module.findastro.utilities.UserProfile;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RewardOtpClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to RewardPointActivity for kind 0 and to OtpFragment for any other kind.
     */
    public final Object target;

    public RewardOtpClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = (RewardPointActivity) this.target;
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return;
            }
            default: {
                OtpFragment fragment = (OtpFragment) this.target;
                EditText otpInput = OtpScreenState.otpInput;
                // Only an exactly empty field is refused; spaces or a short code pass this check.
                if (otpInput.getText().toString().equals("")) {
                    Toast.makeText(fragment.requireContext(), "Please enter valid OTP", Toast.LENGTH_SHORT).show();
                } else {
                    // The field is read again and stored, so otpCode holds the text present at
                    // click time.
                    OtpScreenState.otpCode = OtpScreenState.otpInput.getText().toString();
                    if (OtpScreenState.screenType.equals("register")) {
                        CompoundButton termsCheckBox = OtpScreenState.termsCheckBox;
                        // Without ticked terms nothing is sent and the consent flag keeps its
                        // earlier value.
                        if (!termsCheckBox.isChecked()) {
                            Toast.makeText(fragment.requireContext(), "Please accept our terms and conditions", Toast.LENGTH_SHORT).show();
                        } else {
                            CompoundButton consentCheckBox = OtpScreenState.consentCheckBox;
                            if (!consentCheckBox.isChecked()) {
                                // consentFlag is 0 or 1 to match the consent box; sendOtp is
                                // called identically in both cases, so the flag must be written
                                // first.
                                OtpScreenState.consentFlag = "0";
                                fragment.sendOtp(OtpScreenState.loadingBar);
                            } else {
                                OtpScreenState.consentFlag = "1";
                                fragment.sendOtp(OtpScreenState.loadingBar);
                            }
                        }
                    } else {
                        ProgressBar progressBar = OtpScreenState.loadingBar;
                        UserProfile userProfile = OtpScreenState.userProfile;
                        // A future birth date throws and is treated as age 0, as in sendOtp.
                        int userAge;
                        try {
                            userAge = OtpFragment.calculateAge(userProfile.dateOfBirth);
                        } catch (IllegalArgumentException e) {
                            userAge = 0;
                        }
                        // Example: age 13 fails this test and shows the toast below; age 14 sends
                        // the request.
                        if (userAge > 13) {
                            // Shown before the request; LoginOtpCallback receives the bar
                            // so it can be hidden when the call ends.
                            progressBar.setVisibility(View.VISIBLE);
                            // A new Retrofit client and ProfileApi are built on every click, with
                            // Gson turning responses into objects.
                            Retrofit.Builder builder = new Retrofit.Builder();
                            builder.baseUrl("https://api.horoscope-service.example/api/v1/");
                            GsonConverterFactory converterFactory = GsonConverterFactory.create();
                            builder.addConverterFactory(converterFactory);
                            // The call uses the email, auth token and code held in OtpScreenState,
                            // which must be set by now.
                            ProfileApi apiService = builder.build().create(ProfileApi.class);
                            // The request is asynchronous; the click returns at once and the
                            // result is handled in LoginOtpCallback.
                            apiService.verifyLoginOtp(OtpScreenState.email, OtpScreenState.authToken, OtpScreenState.otpCode, "1", "1", "")
                                    .enqueue(new LoginOtpCallback(progressBar, fragment));
                        } else {
                            // Under the age limit the loading bar is never shown, so nothing needs
                            // hiding.
                            Toast.makeText(fragment.requireContext(), "User should be 13 years or older", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
        }
    }
}
