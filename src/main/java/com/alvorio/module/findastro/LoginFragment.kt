/*
 * Shows the login screen: onAttach keeps the host activity, onViewCreated reads the stored user
 * profile and utm_source preference, binds the views and copies a non-empty deepLinkUrl argument,
 * and onResume logs a screen view. The views, the link and the activity go through properties
 * backed by DequeConstructor's shared fields, so the listeners made by toSignUp and
 * phoneSubmission see what onViewCreated stored. onViewCreated and onResume dereference the
 * activity with !!, so onAttach must first have seen an AppCompatActivity host.
 */
package com.alvorio.module.findastro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.module.findastro.utilities.PreferenceHelper
import com.alvorio.module.findastro.utilities.UserProfile
import com.alvorio.module.findastro.utilities.MoEngageTracker

class LoginFragment : Fragment() {
    @JvmField var utmSource: String? = null
    @JvmField var userProfile: UserProfile? = null
    /**
     * Overridden without calling super, so this fragment adds nothing to the saved-state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userProfile = PreferenceHelper.getUserProfile(activity)
        PreferenceHelper.getStringPreference(
            activity, "FindAstroModule", "utm_source"
        )
        utmSource = PreferenceHelper.getStringPreference(
            activity, "FindAstroModule", "utm_source"
        )
        statusText = view.findViewById(R.id.signupbtn)
        actionButton = view.findViewById(R.id.btn_continue_login)
        phoneInput = view.findViewById(R.id.phonenumberlogin)
        progressBar = view.findViewById(R.id.loginprogressfindastro)
        var b: Bundle? = Bundle()
        b = arguments
        b?.let {
            // Copies the link unless it is the empty string. For "abc", equals gives false,
            // "false".toBoolean() gives false, and the negation gives true, so the link is stored.
            // For "", the test is skipped. A null value gives "null", so it passes and getString
            // falls back to "".
            if (b.containsKey("deepLinkUrl") && !b.getString("deepLinkUrl")?.equals("").toString()
                    .toBoolean()
            ) {
                deepLinkUrl = b.getString("deepLinkUrl", "")
            }
        }
        // The callback is bound to the activity's lifecycle. It disables itself before calling
        // onBackPressed, so the dispatcher skips it and the press reaches the next handler instead
        // of coming back here.
        activity?.onBackPressedDispatcher?.addCallback(dialog!!, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                activity?.onBackPressed()
            }
        })
        // Any exception here, such as a missing view hit by the !! calls, is caught and dropped.
        // View creation then finishes without the listeners or the MoEngage event.
        try {
            statusText!!.setOnClickListener {
                toSignUp()
            }
            actionButton!!.setOnClickListener {
                phoneSubmission()
            }

            MoEngageTracker.trackScreenEvent(
                requireContext(),
                "LOGIN_PAGE_VIEWED",
                "https://api.horoscope-app.example/api/v1/user/otp",
            )
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_find_astro, container, false)
    }

    override fun onResume() {
        super.onResume()
        val tracker = FirebaseTracker()
        val eventProperties = arrayOf<String?>(
            tracker.getInstallSource(dialog!!), "scr_findastro_login", "null"
        )
        tracker.track(dialog!!, FirebaseTracker.MCA_SCREEN_VIEW, eventProperties)
    }

    /**
     * Only an AppCompatActivity host is stored; any other context leaves dialog holding its
     * previous value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            dialog = context
        }
    }

    // The login views and values live in DequeConstructor's static fields, where the click
    // listeners read them.
    private var statusText: TextView?
        get() = DequeConstructor.statusText
        set(value) { DequeConstructor.statusText = value }
    private var actionButton: Button?
        get() = DequeConstructor.actionButton
        set(value) { DequeConstructor.actionButton = value }
    private var phoneInput: EditText?
        get() = DequeConstructor.phoneInput
        set(value) { DequeConstructor.phoneInput = value }
    private var progressBar: ProgressBar?
        get() = DequeConstructor.progressBar
        set(value) { DequeConstructor.progressBar = value }
    /**
     * These are shared fields, so a second LoginFragment overwrites what an earlier one stored.
     * deepLinkUrl also keeps its old value when the arguments carry no link.
     */
    private var deepLinkUrl: String
        get() = DequeConstructor.deepLinkUrl
        set(value) { DequeConstructor.deepLinkUrl = value }
    private var dialog: AppCompatActivity?
        get() = DequeConstructor.dialog
        set(value) { DequeConstructor.dialog = value }

    /**
     * Each tap builds a new listener around this fragment and passes it the tapped view, as a
     * direct click on that view would.
     */
    private fun toSignUp() = ToSignUpClickListener(this).onClick(statusText)

    private fun phoneSubmission() = PhoneSubmitClickListener(this).onClick(actionButton)

    companion object {
        const val DEFAULT_INT = 0
    }
}
