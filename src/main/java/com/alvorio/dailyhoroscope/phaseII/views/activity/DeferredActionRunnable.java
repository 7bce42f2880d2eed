/*
 * Runnable whose kind selects a deferred action. Kind 0 marks a splash screen's timer as done and
 * moves on. Any other kind hands the wealth fragment's price data to a script function inside its
 * web view.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.alvorio.dailyhoroscope.databinding.WealthWebViewBinding;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                SplashActivity activity = (SplashActivity) this.target;
                // Set before proceedToNextScreen, so that call already sees the timer as finished.
                activity.timerFinished = true;
                activity.proceedToNextScreen();
                return;
            }
            default: {
                WealthHoroscopeFragment fragment = (WealthHoroscopeFragment) this.target;
                WealthWebViewBinding binding = fragment.binding;
                // Builds "javascript:nextItemPurchaseListener(" + priceData + ")"; the
                // payload is inserted unquoted, so it must already be a valid JavaScript argument.
                String script = new StringBuilder("javascript:nextItemPurchaseListener(")
                        .append(fragment.priceData).append(')').toString();
                // Example: priceData 42 gives javascript:nextItemPurchaseListener(42), run in the
                // page currently loaded; WebView calls like this belong on the main thread.
                binding.webView.loadUrl(script);
                return;
            }
        }
    }
}
