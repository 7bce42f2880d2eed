package com.alvorio.module.findastro

import android.annotation.SuppressLint
import android.widget.Toast
import com.alvorio.module.findastro.model.requestotp.OtpResponseEnvelope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * This handles the resend-OTP response. It only shows a toast and does not change the timer or the
 * button.
 */
class OtpRequestCallback(private val fragment: OtpFragment) : Callback<OtpResponseEnvelope> {

    @SuppressLint("ShowToast")
    override fun onResponse(call: Call<OtpResponseEnvelope>, response: Response<OtpResponseEnvelope>) {
        // No toast is shown once the fragment is detached, because requireContext would throw.
        if (fragment.isAdded) {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                Toast.makeText(fragment.requireContext(), "OTP sent to ${otpScreenState.authToken}", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(fragment.requireContext(), "${response.message()}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("ShowToast")
    override fun onFailure(call: Call<OtpResponseEnvelope>, throwable: Throwable) {
        // This uses fragment.activity, which can be null after detaching.
        Toast.makeText(fragment.activity, "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT).show()
    }
}
