/*
 * Sign-up link handler on the login screen: it records a tracking event and replaces the
 * find-astro container with a new RegisterFragment, forwarding the shared deep link when there is
 * one.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alvorio.module.findastro.utilities.MoEngageTracker;
import com.alvorio.module.findastro.utilities.UserProfile;

public final class ToSignUpClickListener implements View.OnClickListener {
    public final LoginFragment fragment;


    public ToSignUpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int c = LoginFragment.DEFAULT_INT;
        LoginFragment loginFragment = this.fragment;
        Context context = loginFragment.requireContext();
        UserProfile userProfile = loginFragment.userProfile;
        String firstName = userProfile == null ? null : userProfile.firstName;
        String utmSource = loginFragment.utmSource;
        MoEngageTracker.trackButtonAction(context, "SignUp Text", "Login Screen", "SignUp Screen", firstName, utmSource);
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        // Arguments are attached only with a non-empty deep link; otherwise the RegisterFragment
        // is created with no arguments Bundle at all.
        if (!DequeConstructor.deepLinkUrl.equals("")) {
            args.putString("deepLinkUrl", DequeConstructor.deepLinkUrl);
            fragment.setArguments(args);
        }

        FragmentManager fragmentManager = null;

        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // Without an activity there is no fragment manager, and the click does nothing beyond the
        // tracking event.
        if (activity
                != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        androidx.fragment.app.FragmentTransaction transaction = null;

        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if (transaction != null) {
            transaction.replace(IdRes.frameLayoutfindastro, fragment, null);
            // commit requires that the activity has not yet saved its state.
            transaction.commit();
        }
    }
}
