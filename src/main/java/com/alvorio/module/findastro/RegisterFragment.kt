/*
 * Runs the sign-up screen and its OTP request. onViewCreated stores the views and preference
 * values in FindAstroGlobals shared fields, moves straight to FindAstroFragment2 when the
 * "loadwebview" flag is set, and wires up the login link, the continue button and two clickable
 * spans in the terms text. For a signed-in, non-anonymous Firebase user, requestOtp checks the
 * phone field and the checkbox, posts the number through ProfileApi and, on success, replaces the
 * container with OtpFragment. Otherwise it asks the host's Refreshable to refresh. onAttach must
 * run first, because it stores that Refreshable and this fragment in FindAstroGlobals.
 */
package com.alvorio.module.findastro

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.module.findastro.model.requestotp.OtpResponseEnvelope
import com.alvorio.module.findastro.utilities.MoEngageTracker
import com.alvorio.module.findastro.utilities.PreferenceHelper
import com.alvorio.module.findastro.utilities.ProfileApi
import com.alvorio.module.findastro.utilities.Refreshable
import com.google.firebase.auth.FirebaseAuth
import com.moengage.core.internal.t0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RegisterFragment : Fragment() {

    /**
     * No super call, so nothing from this fragment goes into the saved-state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The views go into FindAstroGlobals rather than into fields of this class, so requestOtp
        // and its async callbacks read them from there. A later view creation replaces them.
        FindAstroGlobals.statusText = view.findViewById(R.id.loginnowtxt)
        FindAstroGlobals.submitButton = view.findViewById(R.id.btn_continue_signup)
        FindAstroGlobals.phoneInput = view.findViewById(R.id.phonenumbersignup)
        FindAstroGlobals.termsText = view.findViewById(R.id.termsandcondition)
        FindAstroGlobals.termsCheckBox = view.findViewById(R.id.checkboxterms)
        FindAstroGlobals.progressBar = view.findViewById(R.id.regprogress)
        // This preference value is then used as a SharedPreferences file name for the loadwebview
        // flag, and as the group for the email and token reads.
        FindAstroGlobals.sessionToken = PreferenceHelper.getStringPreference(
            activity, "FindAstroModule", "parentAppPref"
        )
        FindAstroGlobals.userProfile = PreferenceHelper.getUserProfile(activity)
        PreferenceHelper.getStringPreference(
            activity, "FindAstroModule", "utm_source"
        )
        val utmSource = PreferenceHelper.getStringPreference(
            activity, "FindAstroModule", "utm_source"
        )
        // otpCode holds the utm_source value; openLoginScreen passes it as the last argument to
        // trackButtonAction.
        FindAstroGlobals.otpCode = utmSource
        val defaultBoolean = false
        // Defaults to false when the file or key is absent, so a user without the flag stays on
        // this screen.
        FindAstroGlobals.isLoggedIn =
            activity!!.getSharedPreferences(FindAstroGlobals.sessionToken, Context.MODE_PRIVATE)
                .getBoolean("loadwebview", defaultBoolean)
        val email = PreferenceHelper.getStringPreference(activity, FindAstroGlobals.sessionToken, "email")
        val token = PreferenceHelper.getStringPreference(activity, FindAstroGlobals.sessionToken, "token")
        try {
            var b: Bundle? = Bundle()
            b = arguments
            b?.let {
                // Same empty-string test as in LoginFragment: a non-empty or null link passes, and
                // a null value is stored as "" through getString's default. The result goes to
                // languageCode.
                if (b.containsKey("deepLinkUrl") && !b.getString("deepLinkUrl")?.equals("").toString()
                        .toBoolean()
                ) {
                    FindAstroGlobals.languageCode = b.getString("deepLinkUrl", "")
                }
            }
            // When the flag is set, the container is replaced with FindAstroFragment2, carrying
            // email, token and, if non-empty, the link. The code below still runs and wires up
            // this fragment's views.
            if (FindAstroGlobals.isLoggedIn) {
                val bundle = Bundle()
                if (FindAstroGlobals.languageCode != "") {
                    bundle.putString("deepLinkUrl", FindAstroGlobals.languageCode)
                }
                bundle.putString("email", email)
                bundle.putString("token", token)
                val fragment = FindAstroFragment2()
                fragment.arguments = bundle
                val fmanager = requireActivity().supportFragmentManager
                val transaction = fmanager?.beginTransaction()
                transaction?.replace(R.id.frameLayoutfindastro, fragment, null)
                transaction?.commit()
            }
            FindAstroGlobals.statusText!!.setOnClickListener {
                openLoginScreen()
            }
            FindAstroGlobals.submitButton!!.setOnClickListener(ContinueClickListener(this))
            val ss = SpannableString("I accept the terms and conditions and privacy policy")
            // Each span opens TermsPrivacyFragment in the same container, with termsprivacy set to
            // "terms" here and to "privacy" in the second span.
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    val fragment = TermsPrivacyFragment()
                    val b = Bundle()
                    b.putString("termsprivacy", "terms")
                    fragment.arguments = b
                    val fmanager = activity?.supportFragmentManager
                    val transaction = fmanager?.beginTransaction()
                    transaction?.replace(R.id.frameLayoutfindastro, fragment)
                    transaction?.commit()
                }

                // Draws the linked words in blue without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            }
            val clickableSpan2 = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    val fragment = TermsPrivacyFragment()
                    val b = Bundle()
                    b.putString("termsprivacy", "privacy")
                    fragment.arguments = b
                    val fmanager = activity?.supportFragmentManager
                    val transaction = fmanager?.beginTransaction()
                    transaction?.replace(R.id.frameLayoutfindastro, fragment)
                    transaction?.commit()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            }
            // The offsets index the sentence above. 13 to 33 covers "terms and conditions", and 38
            // to 52, the end of the 52-character string, covers "privacy policy". Changing the
            // wording means recounting both ranges.
            ss.setSpan(clickableSpan1, 13, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(clickableSpan2, 38, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            FindAstroGlobals.termsText!!.setText(ss)
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpans.
            FindAstroGlobals.termsText!!.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.findastro_reg_fragment, container, false)
    }

    /**
     * Logs a Firebase screen view each time the fragment resumes, taking the context from
     * requireContext and requireActivity.
     */
    override fun onResume() {
        super.onResume()
        val tracker = FirebaseTracker()
        val eventProperties = arrayOf<String?>(
            tracker.getInstallSource(requireContext()), "scr_findastro_registration", "null"
        )
        tracker.track(requireActivity(), FirebaseTracker.MCA_SCREEN_VIEW, eventProperties)
    }

    /**
     * LoginFragment gets arguments only when languageCode is non-empty; otherwise its arguments
     * stay null and it skips its deepLinkUrl copy. userProfile must be non-null here, because
     * firstName is read with !!.
     */
    fun openLoginScreen() {
        val fragment: Fragment = LoginFragment()
        val b = Bundle()
        if (FindAstroGlobals.languageCode != "") {
            b.putString("deepLinkUrl", FindAstroGlobals.languageCode)
            fragment.arguments = b
        }
        MoEngageTracker.trackButtonAction(
            requireContext(),
            "Login Now Text",
            "SignUp Screen",
            "Login Screen",
            FindAstroGlobals.userProfile!!.firstName,
            FindAstroGlobals.otpCode
        )
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.frameLayoutfindastro, fragment)?.commit()
    }
    fun requestOtp(){
        // The if covers a try-catch and its else. With no Firebase user, or an anonymous one,
        // nothing is sent and the Refreshable stored by onAttach is refreshed instead. Exceptions
        // inside the try are dropped.
        if (FirebaseAuth.getInstance()?.currentUser != null && !FirebaseAuth.getInstance()?.currentUser!!.isAnonymous()) try {
            // An entry of 9 characters shows this toast; 10 or more goes on to the checkbox test.
            if (FindAstroGlobals.phoneInput!!.text.equals("") || FindAstroGlobals.phoneInput!!.text.length < 10) {
                // isAdded guards requireContext, which throws once the fragment is detached.
                if (isAdded) Toast.makeText(
                    requireContext(), "Please enter valid phone number", Toast.LENGTH_SHORT
                ).show()
            } else if (!FindAstroGlobals.termsCheckBox!!.isChecked) {
                if (isAdded) Toast.makeText(
                    requireContext(), "Please accept terms and conditions to continue", Toast.LENGTH_SHORT
                ).show()
            } else {
                FindAstroGlobals.progressBar!!.visibility = View.VISIBLE
                // A Retrofit client with a Gson converter is built on each request, and the number
                // is sent as the raw text of the field.
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.horoscope-app.example/api/v1/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val mDeclaredApi = retrofit.create(
                    ProfileApi::class.java
                )
                val requestOtpCall = mDeclaredApi.requestOtp(FindAstroGlobals.phoneInput!!.text.toString())
                requestOtpCall!!.enqueue(object : Callback<OtpResponseEnvelope?> {
                    override fun onResponse(
                        call: Call<OtpResponseEnvelope?>,
                        response: Response<OtpResponseEnvelope?>
                    ) {
                        // Hidden first, so every outcome, including an exception caught below,
                        // leaves the spinner off.
                        FindAstroGlobals.progressBar!!.visibility = View.GONE
                        try {
                            // && binds before ||, so this reads (200 and data) or (201 and data).
                            // A 201 with data navigates, a 200 with null data shows the toast, and
                            // a null body throws and is caught silently.
                            if (response.code() == 200 && response.body()!!.data != null || response.code() == 201 && response.body()!!.data != null) {
                                MoEngageTracker.setUserMobileAttribute(
                                    requireContext(),
                                    FindAstroGlobals.phoneInput!!.text.toString(),
                                    true
                                )
                                MoEngageTracker.trackRequestOtpClick(requireContext())
                                // The id from the response is kept in phoneNumber and passed to
                                // OtpFragment as "id", alongside the entered phone and "activity"
                                // set to "register".
                                FindAstroGlobals.phoneNumber = response.body()!!.data!!.id.toString()
                                val fragment: Fragment = OtpFragment()
                                val b = Bundle()
                                if (FindAstroGlobals.languageCode != "") {
                                    b.putString("deepLinkUrl", FindAstroGlobals.languageCode)
                                }
                                b.putString("phone", FindAstroGlobals.phoneInput!!.text.toString())
                                b.putString("activity", "register")
                                b.putString("id", FindAstroGlobals.phoneNumber)
                                fragment.arguments = b
                                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.frameLayoutfindastro, fragment)?.commit()
                            } else {
                                MoEngageTracker.setUserMobileAttribute(
                                    requireContext(),
                                    FindAstroGlobals.phoneInput!!.text.toString(),
                                    false
                                )
                                FindAstroGlobals.progressBar!!.visibility = View.GONE
                                if (isAdded) Toast.makeText(
                                    requireActivity(), "Please check your internet connection and try again", Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Everything sits inside isAdded, so a failure that arrives after the fragment
                    // is detached changes nothing, not even the progress bar.
                    override fun onFailure(
                        call: Call<OtpResponseEnvelope?>,
                        t: Throwable
                    ) {
                        if (isAdded) {
                            FindAstroGlobals.progressBar!!.visibility = View.GONE
                            MoEngageTracker.setUserMobileAttribute(
                                requireActivity(),
                                FindAstroGlobals.phoneInput!!.text.toString(),
                                false
                            )
                            if (isAdded) Toast.makeText(
                                requireActivity(), "Unable to Generate OTP. Please try again", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            }
        } catch (e: Exception) {
        } else {
            FindAstroGlobals.loginHelper!!.refresh()
        }
    }

    /**
     * A host that does not implement Refreshable fails attachment with a ClassCastException.
     * Otherwise the fragment itself is stored as FindAstroGlobals.otpFragment, which
     * Factory.newInstance returns.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Refreshable) {
            FindAstroGlobals.loginHelper = context
        } else {
            throw ClassCastException(
                "Must implement interface IUserAuthenticate"
            )
        }
        FindAstroGlobals.otpFragment = this
    }

    object Factory {
        /**
         * Returns whichever RegisterFragment onAttach last stored in FindAstroGlobals.otpFragment,
         * so callers get that instance rather than a new one.
         */
        @JvmStatic
        fun newInstance(): RegisterFragment {
            val args = bundleOf("" to "", "" to "")
            RegisterFragment().arguments = args
            return FindAstroGlobals.otpFragment
        }
    }

    companion object {
        /**
         * Does nothing unless isLoggedIn is true. FindAstroWebState.dialog must then be non-null
         * for the app_name lookup, and FindAstroWebState.headerTitle supplies the URL value.
         */
        @JvmStatic
        fun trackWebScreenView() {
            if (FindAstroGlobals.isLoggedIn) {
                FindAstroFragment2()
                val context = FindAstroWebState.dialog
                val currentUrl = FindAstroWebState.headerTitle
                val eventAttributeEvent = com.moengage.core.f()
                eventAttributeEvent.a("WebView", "Screen Name")
                eventAttributeEvent.a(currentUrl, "Url Name")
                eventAttributeEvent.a(context!!.resources.getString(R.string.app_name), "Application Name")
                // queue the event on the MoEngage executor only when an SDK instance exists
                val sdkInstance = t0.c
                if (sdkInstance != null) {
                    sdkInstance.e.d(
                        com.moengage.core.internal.executor.d(
                            "TRACK_EVENT",
                            false,
                            com.moengage.core.analytics.a(
                                context,
                                eventAttributeEvent,
                                sdkInstance,
                                "Web Screen View Actions"
                            )
                        )
                    )
                }
            }
        }

        const val DEFAULT_INT = 0
    }
}
