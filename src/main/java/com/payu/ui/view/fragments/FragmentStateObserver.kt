/*
 * Reacts to Boolean LiveData updates by changing a fragment's UI, and kind chooses the behaviour.
 * For kind 0, true hides the soft keyboard and drops focus from the CVV field, while false does
 * nothing. For any other kind, the value shows or hides the verified label.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * One observer class serves two fragments. Kind 0 expects a CardInputCallback and any other kind a
 * WalletFragment; a mismatch throws ClassCastException.
 */
class FragmentStateObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {

            // CardInputCallback — hide the keyboard and clear focus from etCvv
            0 -> {
                // The value must be a non-null Boolean, or this cast throws.
                if (value as Boolean) {
                    fragment as CardInputCallback
                    // The keyboard is only hidden while an activity is attached that is neither
                    // finishing nor destroyed.
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val designedImm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // A new View stands in when nothing holds focus, so the call never
                            // dereferences a null currentFocus.
                            designedImm.hideSoftInputFromWindow(
                                (activity.currentFocus ?: View(activity)).windowToken,
                                0
                            )
                        }
                    }
                    // This runs outside the activity check, so focus is cleared even when the
                    // keyboard step was skipped.
                    fragment.etCvv?.clearFocus()
                }
            }

            // WalletFragment — show/hide verifiedTextView
            else -> {
                if (value as Boolean) {
                    fragment as WalletFragment
                    fragment.verifiedTextView?.visibility = View.VISIBLE
                } else {
                    fragment as WalletFragment
                    fragment.verifiedTextView?.visibility = View.GONE
                }
            }
        }
    }
}
