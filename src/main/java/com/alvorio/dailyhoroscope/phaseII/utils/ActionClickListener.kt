/*
 * One listener class for two kinds of click, told apart by kind; target and extra are untyped and
 * cast at click time, so a mismatched pairing throws ClassCastException.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.phaseII.views.adapter.UserVariantAdapter

/**
 * Kind 0: the sign-in button of the Google link dialog; target is the screen's context and extra
 * the dialog, which is closed before Google sign-in starts. Kind 1: a profile row; target is the
 * row's holder and extra its [UserVarients], handed to the screen as the selected profile.
 */
class ActionClickListener(private val kind: Int, private val target: Any, private val extra: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any kind other than 0 takes the profile-row path.
        if (kind == 0) {
            (extra as Dialog).dismiss()
            startGoogleSignIn(target as Context)
        } else {
            // The row's own context must implement UserVariantSelectListener.
            val context = (target as RecyclerView.ViewHolder).itemView.context
            (context as UserVariantAdapter.UserVariantSelectListener).onVariantSelected(extra as UserVarients)
        }
    }
}
