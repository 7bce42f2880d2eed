/*
 * Handles the updateProfile reply for OtpFragment.addUserProfile. For any HTTP response, whatever
 * its status or success flag, it hides the loading bar, writes the loadwebview, email, token and
 * useradded preferences under the fragment's parentApp value, tracks the add-user action and
 * replaces the screen with FindAstroFragment2. The branches differ only in that the non-200 and
 * unsuccessful ones also log a USERPROFILE_CREATED screen event. Transport failures show a toast
 * and store nothing. It reads the fragment's lateinit parentApp and utmSource and the shared
 * OtpScreenState, so it must run after onViewCreated.
 */
package com.alvorio.module.findastro

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.alvorio.module.findastro.model.SuccessMessageResponse
import com.alvorio.module.findastro.model.UserDetailsRequest
import com.alvorio.module.findastro.utilities.MoEngageTracker
import com.alvorio.module.findastro.utilities.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * requestRef is the request that was sent; its phone is reused as the stored email and as the next
 * screen's email argument.
 */
class ProfileCallback(private val requestRef: UserDetailsRequest, private val fragment: OtpFragment, token: String?) :
    Callback<SuccessMessageResponse?> {
    /**
     * The token from OTP verification, stored and forwarded to FindAstroFragment2 unchanged.
     */
    private val token = token

    override fun onResponse(
        call: Call<SuccessMessageResponse?>,
        response: Response<SuccessMessageResponse?>
    ) {
        // A detached fragment gets nothing: requireContext would throw, and no preferences are
        // written.
        if (!fragment.isAdded) return
        if (response.code() == 200) {
            // The body is read with !!, so this branch expects a 200 reply to carry a body.
            if (response.body()!!.getSuccess()) {
                OtpScreenState.loadingBar!!.setVisibility(View.GONE)
                val date = Date()
                val sdfr = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val dob =  try {
                    sdfr.parse(requestRef.getDateOfBirth())
                } catch (ee: ParseException) {
                    ee.printStackTrace()
                }
                // loadwebview and useradded are set to true, and the email key receives the phone
                // number from the request rather than an email address.
                PreferenceHelper.putBooleanPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "loadwebview",
                    true
                )
                PreferenceHelper.putStringPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "email",
                    requestRef.getPhone()
                )
                PreferenceHelper.putStringPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "token",
                    token
                )
                PreferenceHelper.putBooleanPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "useradded",
                    true
                )
                MoEngageTracker.trackButtonAction(
                    fragment.requireContext(),
                    "Add User Button",
                    "Add User Activity",
                    "WebView Screen",
                    OtpScreenState.userProfile?.firstName,
                    fragment.utmSource
                )
                // The next screen receives the phone as its email argument and the token, plus
                // deepLinkUrl when OtpScreenState.mobileNumber is non-empty.
                val newFragment = FindAstroFragment2()
                val bundle = Bundle()
                bundle.putString("email", requestRef.getPhone().toString())
                bundle.putString("token", token)
                if (OtpScreenState.mobileNumber != "") {
                    bundle.putString("deepLinkUrl", OtpScreenState.mobileNumber)
                }
                newFragment.arguments = bundle
                val fragmentManager: FragmentManager? = fragment.activity?.supportFragmentManager
                val transaction = fragmentManager
                    ?.beginTransaction()
                transaction?.replace(R.id.frameLayoutfindastro, newFragment, null)
                // commit schedules the replacement to run later; with no activity attached the ?.
                // calls skip it without error.
                transaction?.commit()
            } else {
                // The server's failure flag is not shown to the user; the flow still continues to
                // FindAstroFragment2.
                OtpScreenState.loadingBar!!.setVisibility(View.GONE)
                PreferenceHelper.putBooleanPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "loadwebview",
                    true
                )
                PreferenceHelper.putStringPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "email",
                    requestRef.getPhone()
                )
                PreferenceHelper.putStringPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "token",
                    token
                )
                PreferenceHelper.putBooleanPreference(
                    fragment.requireContext(),
                    fragment.parentApp,
                    "useradded",
                    true
                )
                val date = Date()
                val sdfr = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val dob = try {
                    sdfr.parse(requestRef.getDateOfBirth())
                } catch (ee: ParseException) {
                    ee.printStackTrace()
                }
                MoEngageTracker.trackButtonAction(
                    fragment.requireContext(),
                    "Add User Button",
                    "Add User Activity",
                    "WebView Screen",
                    OtpScreenState.userProfile?.firstName,
                    fragment.utmSource
                )
                val newFragment = FindAstroFragment2()
                val bundle = Bundle()
                bundle.putString("email", requestRef.getPhone().toString())
                bundle.putString("token", token)
                if (OtpScreenState.mobileNumber != "") {
                    bundle.putString("deepLinkUrl", OtpScreenState.mobileNumber)
                }
                newFragment.arguments = bundle
                val fragmentManager: FragmentManager? = fragment.activity?.supportFragmentManager
                val transaction = fragmentManager
                    ?.beginTransaction()
                transaction?.replace(R.id.frameLayoutfindastro, newFragment, null)
                transaction?.commit()
                // Sent right after commit, so it may be logged before the new fragment is shown.
                MoEngageTracker.trackScreenEvent(fragment.requireContext(), "USERPROFILE_CREATED", "https://api.starchart.example/api/v1/profile/user/edit")
            }
        } else {
            // Any other status code, server errors included, takes the same path and still marks
            // the user as added.
            OtpScreenState.loadingBar!!.setVisibility(View.GONE)
            PreferenceHelper.putBooleanPreference(
                fragment.requireContext(),
                fragment.parentApp,
                "loadwebview",
                true
            )
            PreferenceHelper.putStringPreference(
                fragment.requireContext(),
                fragment.parentApp,
                "email",
                requestRef.getPhone()
            )
            PreferenceHelper.putStringPreference(
                fragment.requireContext(),
                fragment.parentApp,
                "token",
                token
            )
            PreferenceHelper.putBooleanPreference(
                fragment.requireContext(),
                fragment.parentApp,
                "useradded",
                true
            )
            val date = Date()
            val sdfr = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val dob = try {
                sdfr.parse(requestRef.getDateOfBirth())
            } catch (ee: ParseException) {
                ee.printStackTrace()
            }
            MoEngageTracker.trackButtonAction(
                fragment.requireContext(),
                "Add User Button",
                "Add User Activity",
                "WebView Screen",
                OtpScreenState.userProfile?.firstName,
                fragment.utmSource
            )
            val newFragment = FindAstroFragment2()
            val bundle = Bundle()
            bundle.putString("email", requestRef.getPhone().toString())
            bundle.putString("token", token)
            if (OtpScreenState.mobileNumber != "") {
                bundle.putString("deepLinkUrl", OtpScreenState.mobileNumber)
            }
            newFragment.arguments = bundle
            val fragmentManager: FragmentManager? = fragment.activity?.supportFragmentManager
            val transaction = fragmentManager
                ?.beginTransaction()
            transaction?.replace(R.id.frameLayoutfindastro, newFragment, null)
            transaction?.commit()
            MoEngageTracker.trackScreenEvent(fragment.requireContext(), "USERPROFILE_CREATED", "https://api.starchart.example/api/v1/profile/user/edit")
        }
    }

    /**
     * Only transport failures, such as no network, reach here; the user stays on the OTP screen
     * with a toast, and a detached fragment returns before the loading bar is touched.
     */
    override fun onFailure(call: Call<SuccessMessageResponse?>, throwable: Throwable) {
        if (!fragment.isAdded) return
        OtpScreenState.loadingBar!!.setVisibility(View.GONE)
        Toast.makeText(
            fragment.requireContext(),
            "Please check your internet connection and try again",
            Toast.LENGTH_SHORT
        ).show()
    }
}
