/*
 * Runs script in the WebView as soon as the object is built, by loading a "javascript:" URL that
 * joins the map's functionStart and functionEnd values.
 */
package com.paytm.pgsdk.easypay.actions;

import android.webkit.WebView;

import java.util.Map;

public final class WebViewScriptLoader {
    public final Map<String, String> params;
    public final WebView webView;

    public WebViewScriptLoader(WebView webView, Map hybridSdkJavascript) {
        this.params = hybridSdkJavascript;
        this.webView = webView;
        // String concatenation turns a missing key into the literal text "null" inside the script.
        this.webView.loadUrl("javascript:" + (String) hybridSdkJavascript.get("functionStart")
                + (String) hybridSdkJavascript.get("functionEnd"));
    }
}
