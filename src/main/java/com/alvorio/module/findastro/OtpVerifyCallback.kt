/*
 * Handles the verifyRegisterOtp reply for OtpFragment.sendOtp. A successful, non-elapsed
 * verification goes on to openLanguageScreen, a successful but elapsed one jumps straight to
 * FindAstroFragment2, and anything else shows a toast.
 */
package com.alvorio.module.findastro

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.alvorio.module.findastro.model.RegisterModel.RegisterResponse
import com.alvorio.module.findastro.utilities.MoEngageTracker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This decides where the flow goes after OTP verification. A body-less non-200 response falls
 * through to the invalid OTP toast.
 */
class OtpVerifyCallback(private val progressBar: ProgressBar, private val fragment: OtpFragment) : Callback<RegisterResponse?> {

    @SuppressLint("ShowToast")
    override fun onResponse(call: Call<RegisterResponse?>, response: Response<RegisterResponse?>) {
        // Nothing runs after the fragment is detached, since requireContext would throw by then.
        if (fragment.isAdded) {
            if (response.code() == 200 && !response.body()!!.isLoginElapse()!! && response.body()!!.getSuccess() ) {
                progressBar.visibility = View.GONE
                MoEngageTracker.trackButtonAction(fragment.requireContext(), "Verify OTP", "OTP Screen", "Language Screen", OtpScreenState.userProfile?.firstName, fragment.utmSource)
                // The bearer value gets a "Bearer " prefix for the authorization header; the
                // response token and the phone and id kept in OtpScreenState go along with it.
                fragment.openLanguageScreen("Bearer ${response.body()!!.getBearer()}", response.body()!!.getToken(), OtpScreenState.authToken, OtpScreenState.email)
            } else {
                progressBar.visibility = View.GONE
                // Reached when the status is not 200, the login has elapsed, or success is false.
                // With success true the screen is replaced by FindAstroFragment2, whose email
                // argument holds the response profile's chart style as text.
                if (response.body()?.getSuccess() == true) {
                    val newFragment = FindAstroFragment2()
                    val bundle = Bundle()
                    bundle.putString("email", response.body()!!.getUserProfile()!!.getChartStyle().toString())
                    bundle.putString("token", response.body()!!.getToken())
                    if (OtpScreenState.mobileNumber != "") {
                        bundle.putString("deepLinkUrl", OtpScreenState.mobileNumber)
                    }
                    newFragment.arguments = bundle
                    val fragmentManager = fragment.activity?.supportFragmentManager
                    val transaction = fragmentManager?.beginTransaction()
                    transaction?.replace(R.id.frameLayoutfindastro, newFragment, null)
                    transaction?.commit()
                } else {
                    Toast.makeText(fragment.requireContext(), "Invalid OTP. Please enter a valid OTP", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    @SuppressLint("ShowToast")
    override fun onFailure(call: Call<RegisterResponse?>, t: Throwable) {
        progressBar.visibility = View.GONE
        // The toast is shown only while the fragment is still attached.
        if (fragment.isAdded) {
            Toast.makeText(fragment.requireContext(), "OTP is invalid. Please try again", Toast.LENGTH_SHORT).show()
        }
    }
}
