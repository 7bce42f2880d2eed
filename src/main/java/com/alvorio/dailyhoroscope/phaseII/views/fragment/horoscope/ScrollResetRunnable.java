/*
 * A Runnable that, when run, scrolls the web view held by the binding given at construction back
 * to its top-left corner.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.view.View;

import com.alvorio.dailyhoroscope.databinding.WealthWebViewBinding;

import java.lang.ref.WeakReference;

/**
 * Scrolls the bound web view back to the top.
 */
public final class ScrollResetRunnable implements Runnable {
    public final WealthWebViewBinding binding;

    public ScrollResetRunnable(WealthWebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        WeakReference<WealthHoroscopeFragment> weakReference = WealthHoroscopeFragment.instanceRef;
        View webView = binding.webView;
        // A null web view in the binding skips the scroll instead of throwing.
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }
}
