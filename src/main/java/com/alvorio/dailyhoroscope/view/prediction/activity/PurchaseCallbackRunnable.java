/*
 * Passes a price JSON string to the page's nextItemPurchaseListener function by loading a
 * javascript: URL on the shared static WebView.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

public final class PurchaseCallbackRunnable implements Runnable
{
    public final String priceJson;

    public PurchaseCallbackRunnable(final String priceJson)
    {
        this.priceJson = priceJson;
    }

    @Override
    public final void run()
    {
        CouplesReportActivity.webView
                .loadUrl("javascript:nextItemPurchaseListener(" + priceJson + ")");
    }
}
