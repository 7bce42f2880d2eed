/*
 * Shows either the terms or the privacy text, chosen by the "termsprivacy" string argument,
 * filling two heading views and one or two body views from string resources, with the bodies
 * rendered from HTML. The host activity is captured in onAttach and used later in onViewCreated to
 * register a back-press callback. The on-screen back button is wired to a
 * FragmentSwapClickListener.
 */
package com.alvorio.module.findastro

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class TermsPrivacyFragment : Fragment() {

    // Held per instance of the fragment.
    private lateinit var appCompatActivity: AppCompatActivity
    private lateinit var termsPrivacyText: TextView
    private lateinit var termsPrivacyText2: TextView
    private lateinit var backButton: ImageView
    private lateinit var termsText: TextView
    private lateinit var conditionText: TextView

    /**
     * The host must be an AppCompatActivity; otherwise appCompatActivity stays unset and reading
     * it in onViewCreated throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            appCompatActivity = context
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.terms_and_privacy_findastro_layout, container, false)
    }

    /**
     * Writes nothing to outState; the content is rebuilt from the arguments each time
     * onViewCreated runs.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        termsPrivacyText = view.findViewById(R.id.termsprivacytext)
        termsPrivacyText2 = view.findViewById(R.id.termsprivacytext2)
        backButton = view.findViewById(R.id.backbtntermsandprivacy)
        termsText = view.findViewById(R.id.textterms)
        conditionText = view.findViewById(R.id.conditiontext)
        // The callback is tied to the fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        appCompatActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling the callback first lets the following onBackPressed pass to the next
                // handler instead of re-entering this one.
                isEnabled = false
                activity?.onBackPressed()

            }
        })
        // A missing argument reads as null, which never equals "terms", so it shows privacy. The
        // match is case-sensitive, so "Terms" also shows privacy.
        if (arguments?.getString("termsprivacy").equals("terms", false)) {

            termsText.setText(R.string.termstext)
            conditionText.setText(R.string.conditions)
            termsPrivacyText.setText(Html.fromHtml(getString(R.string.termsfindastro)) )
            termsPrivacyText2.setText(  Html.fromHtml(getString(R.string.termsfindastro2)) )
        } else {
            termsText.setText(R.string.privacytext)
            conditionText.setText(R.string.policytext)
            // Only the first body view is set here; the second keeps whatever the layout gives it.
            termsPrivacyText.setText(Html.fromHtml(getString(R.string.privacyfindastro)) )
        }
        backButton.setOnClickListener(FragmentSwapClickListener(this))
    }

    companion object {

        const val NO_VALUE = 0
    }
}
