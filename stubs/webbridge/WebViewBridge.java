// Stand-in for outside code that holds the WebView scripts are run in.
package webbridge;

import android.webkit.WebView;

public class WebViewBridge {
    public WebView webView;

    public WebViewBridge(WebView webView) {
        this.webView = webView;
    }
}
