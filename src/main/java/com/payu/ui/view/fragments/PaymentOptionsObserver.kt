/*
 * Turns each PaymentOptionsState update into HostFragment's quick-options display, and kind
 * chooses the target fragment. Kind 0 has three outcomes. No state or no modes hides the container
 * and the unlock banner. A locked state swaps the list for a filled-in unlock banner and hides
 * View All. Otherwise the list shows at most three modes, with View All offered only when more
 * exist. Any other kind expects a Boolean and, on true, focuses the search box of an
 * OptionsFragment.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.base.models.PaymentMode
import com.payu.ui.PayuColors
import com.payu.ui.PayuDrawables
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.PaymentModeAdapter
import com.payu.ui.model.models.PaymentOptionsState

class PaymentOptionsObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {

            // HostFragment — shows the quick options, the unlock banner,
            // or hides both, depending on the current payment options state
            0 -> {
                // A null state is accepted here and treated like an empty one.
                val state = value as PaymentOptionsState?
                val modes = state?.paymentModes
                // isNullOrEmpty lets modes be used as non-null in the else branch.
                if (state == null || modes.isNullOrEmpty()) {
                    fragment as HostFragment
                    fragment.quickOptionsLayout?.visibility = View.GONE
                    fragment.unlockLayout?.visibility = View.GONE
                } else {
                    // When locked, the banner replaces the list and View All is hidden.
                    // quickOptionsList is hidden here.
                    if (state.isLocked) {
                        // Show "Unlock saved options" banner instead of quick-options list
                        fragment as HostFragment
                        fragment.quickOptionsList?.visibility = View.GONE
                        fragment.unlockLayout?.visibility = View.VISIBLE
                        fragment.viewAllView?.visibility = View.GONE
                        // On every locked update the banner gets an explicit white background, and
                        // its icon, title and details are filled in.
                        fragment.unlockLayout?.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), PayuColors.payu_color_ffffff)
                        )
                        fragment.unlockLayout?.findViewById<ImageView>(ViewIds.ivPaymentOptionIcon)
                            ?.setImageDrawable(fragment.context?.getDrawable(PayuDrawables.payu_lock))
                        fragment.unlockLayout?.findViewById<TextView>(ViewIds.tvPaymentOptionName)?.text =
                            fragment.context?.getString(StringIds.payu_unlock_saved_options)
                        // The details text formats of_user with the phone from the SDK's payment
                        // params.
                        fragment.unlockLayout?.findViewById<TextView>(ViewIds.tvPaymentOptionDetails)?.text =
                            fragment.context?.getString(
                                StringIds.of_user,
                                SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
                            )
                        fragment.unlockLayout?.findViewById<TextView>(ViewIds.tvOfferText)?.visibility =
                            View.GONE
                    } else {
                        // Normal case — show quick options, capped at 3 with a "View All" CTA
                        fragment as HostFragment
                        // Hiding the banner lets a change from locked to unlocked bring the list
                        // back.
                        fragment.unlockLayout?.visibility = View.GONE
                        fragment.quickOptionsLayout?.visibility = View.VISIBLE
                        fragment.quickOptionsList?.visibility = View.VISIBLE
                        // Example: five modes show the first three plus View All, while three
                        // modes show all three and hide View All.
                        if (modes.size > 3) {
                            fragment.viewAllView?.visibility = View.VISIBLE
                            fragment.quickOptionsList?.adapter = PaymentModeAdapter(
                                fragment.context,
                                fragment.viewModel,
                                modes.take(3) as ArrayList<PaymentMode>
                            )
                        } else {
                            fragment.viewAllView?.visibility = View.GONE
                            // With three or fewer modes, the list is passed as it is.
                            fragment.quickOptionsList?.adapter =
                                PaymentModeAdapter(fragment.context, fragment.viewModel, modes)
                        }
                    }
                }
            }

            // OptionsFragment — requests focus on searchEditText
            else -> {
                // False leaves focus unchanged, and null would make the cast throw.
                if (value as Boolean) {
                    fragment as OptionsFragment
                    fragment.searchEditText?.requestFocus()
                }
            }
        }
    }
}
