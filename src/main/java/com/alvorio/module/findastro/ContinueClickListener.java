/*
 * Continue-button handler that records "continue" as the shared FindAstroGlobals.clickSource, then
 * asks the register fragment it was built with to request an OTP.
 */
package com.alvorio.module.findastro;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public ContinueClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        int c = RegisterFragment.DEFAULT_INT;
        FindAstroGlobals.clickSource = "continue";
        this.fragment.requestOtp();
    }
}
