/*
 * Phone-submit handler on the login screen that sends an OTP request for the number typed in the
 * shared DequeConstructor.phoneInput. With at least ten characters it shows the progress bar and
 * enqueues ProfileApi.requestOtp on a new Retrofit instance with a Gson converter, leaving the
 * response to OtpRequestCallback. Shorter input gets a toast.
 */
package com.alvorio.module.findastro;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alvorio.module.findastro.utilities.ProfileApi;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public PhoneSubmitClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int c = LoginFragment.DEFAULT_INT;
        boolean isEmpty;

        // If reading the input throws, for example because it has not been set, the click is
        // ignored.
        try {
            EditText phoneInput = DequeConstructor.phoneInput;
            isEmpty = phoneInput.getText().equals("");
        } catch (Exception ignored) {
            return;
        }
        try {
            if (!isEmpty) {
                EditText phoneInput = DequeConstructor.phoneInput;
                // Length counts characters: for example, "98765" (five) gets the toast, while ten
                // or more start the request.
                if (phoneInput.getText().length() >= 10) {
                    ProgressBar pb = DequeConstructor.progressBar;
                    pb.setVisibility(View.VISIBLE);
                    retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                    builder.baseUrl("https://consult-api.example/api/v1/");
                    retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);

                    ProfileApi profileApi = builder.build().create(ProfileApi.class);
                    EditText input = DequeConstructor.phoneInput;
                    String phone = input.getText().toString();

                    profileApi.requestOtp(phone).enqueue(new OtpRequestCallback(fragment));
                    return;
                }
            }
            // The toast is skipped once the fragment is detached.
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), "Please enter valid phone number", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
}
