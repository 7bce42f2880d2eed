/*
 * Login-link handler that records "loginnow" as the click source, then branches on the Firebase
 * session. A signed-in, non-anonymous user goes to the login screen, while no user or an anonymous
 * one triggers FindAstroGlobals.loginHelper.refresh.
 */
package com.alvorio.module.findastro;

import android.view.View;

import com.alvorio.module.findastro.utilities.Refreshable;
import com.google.firebase.auth.FirebaseAuth;

public final class LoginClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;


    public LoginClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {


        int c = RegisterFragment.DEFAULT_INT;
        FindAstroGlobals.clickSource = "loginnow";


        Boolean isLoggedIn = FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous();


        if (isLoggedIn) {

            this.fragment.openLoginScreen();
        } else {
            Refreshable helper = FindAstroGlobals.loginHelper;
            helper.refresh();
        }

    }
}
