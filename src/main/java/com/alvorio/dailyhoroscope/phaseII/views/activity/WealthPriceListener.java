/*
 * A price callback for the wealth report. The returned string is stored in the fragment's
 * priceData, then passed to the page through a runnable posted to the fragment's web view.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.alvorio.dailyhoroscope.databinding.WealthWebViewBinding;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WebUrlRunnable;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

/**
 * The wealth report's price came back: it is kept on the fragment and handed to its web page (the
 * price half of ResultCallbackAdapter, whose other half is Firebase in-app messaging's own code).
 */
public final class WealthPriceListener implements PriceApiResponseListener.PriceResponseListener {
    public final WealthHoroscopeFragment fragment;

    public WealthPriceListener(WealthHoroscopeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String str) {
        // The price is stored before the runnable is posted, so the field already holds it when
        // the runnable runs.
        fragment.priceData = str;
        WealthWebViewBinding wealthWebViewBinding = fragment.binding;
        // post queues the runnable on the view's UI thread, so it runs only after onSuccess has
        // returned.
        wealthWebViewBinding.webView.post(new WebUrlRunnable(0, fragment, str));
    }
}
