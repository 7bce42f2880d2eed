/*
 * On a click, replaces whatever is shown in the container IdRes.frameLayoutfindastro with a new
 * RegisterFragment, using the activity that hosts the given TermsPrivacyFragment.
 */
package com.alvorio.module.findastro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class FragmentSwapClickListener implements View.OnClickListener {
    public final TermsPrivacyFragment fragment;

    public FragmentSwapClickListener(TermsPrivacyFragment termsPrivacyFragment) {
        this.fragment = termsPrivacyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = TermsPrivacyFragment.NO_VALUE;
        FragmentActivity activity = this.fragment.getActivity();
        FragmentManager supportFragmentManager;
        androidx.fragment.app.FragmentTransaction transaction;
        // When the fragment is detached, getActivity() returns null and the click does nothing;
        // the short-circuit means getSupportFragmentManager is never called without an activity.
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            transaction = supportFragmentManager.beginTransaction();
        } else {
            transaction = null;
        }
        if (transaction != null) {
            // No back-stack entry is added, and commit schedules the swap rather than applying it
            // at once.
            transaction.replace(IdRes.frameLayoutfindastro, new RegisterFragment(), null);
            transaction.commit();
        }
    }
}
