/*
 * Receives the language-update call made from OtpFragment. On success it hides the shared loading
 * bar, records tracking events and marks the language as chosen in the preferences named by the
 * fragment's parentApp. It then submits the user profile with the language, phone and device id
 * given at construction. Other responses and failed calls hide the bar and report the problem in a
 * toast.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alvorio.module.findastro.model.ActionResponse;
import com.alvorio.module.findastro.utilities.MoEngageTracker;
import com.alvorio.module.findastro.utilities.PreferenceHelper;
import com.alvorio.module.findastro.utilities.UserProfile;

public final class LanguageUpdateCallback implements retrofit2.Callback<ActionResponse> {
    public final OtpFragment fragment;
    public final String languageCode;
    public final String phone;
    public final String deviceId;

    public LanguageUpdateCallback(OtpFragment fragment, String languageCode, String phone, String deviceId, String extra) {
        this.fragment = fragment;
        this.languageCode = languageCode;
        this.phone = phone;
        this.deviceId = deviceId;
    }

    @Override
    public final void onResponse(retrofit2.Call<ActionResponse> call, retrofit2.Response<ActionResponse> response) {
        // Success needs both HTTP 200 and the body's success flag; a 201, or a 200 whose flag is
        // false, takes the toast branch.
        if (response.code() == 200 && response.body().getSuccess()) {
            try {
                View progress = OtpScreenState.loadingBar;

                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // The reported value is the size of OtpScreenState.defaultItems as text; for
                // example, three items give "3".
                MoEngageTracker.trackLanguagePageSubmit(this.fragment.requireContext(), String.valueOf(OtpScreenState.defaultItems.size()));

                Context context = this.fragment.requireContext();
                String parentApp = this.fragment.parentApp;
                String pref = parentApp;
                // The preference file name is the fragment's parentApp value, so each host app
                // keeps its own languageSelected flag.
                PreferenceHelper.putBooleanPreference(context, pref, "languageSelected", true);
                OtpFragment fragment = this.fragment;
                context = this.fragment.requireContext();
                UserProfile userProfile = OtpScreenState.userProfile;
                // firstName is null when no profile has been stored in OtpScreenState.
                String firstName = userProfile == null ? null : userProfile.firstName;
                String utmSource = fragment.utmSource;

                MoEngageTracker.trackButtonAction(context, "Select Language", "Language Activity", "User Add", firstName, utmSource);
            } catch (Exception ignored) {

            }
            // Submitting the profile is the last step and still runs if an earlier step throws.
            if (this.fragment.isAdded()) {
                this.fragment.addUserProfile(this.languageCode, this.phone, this.deviceId);
            }
        } else {
            View loadingBar = OtpScreenState.loadingBar;
            View progress = loadingBar == null ? null : loadingBar;
            progress.setVisibility(View.GONE);
            Toast.makeText(this.fragment.requireContext(), "Unable to update languages, please try again", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public final void onFailure(retrofit2.Call<ActionResponse> call, Throwable th) {
        View loadingBar = OtpScreenState.loadingBar;
        View progress = loadingBar == null ? null : loadingBar;
        progress.setVisibility(View.GONE);
        // No toast is shown once the fragment is detached, because requireContext would throw then.
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.requireContext(), "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
        }
    }
}
