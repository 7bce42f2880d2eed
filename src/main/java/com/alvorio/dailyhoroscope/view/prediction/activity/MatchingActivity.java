/*
 * Hosts a web-based matching page in a WebView, loading the URL passed in the "loadUrl" extra.
 * onCreate sets JavaScript, storage and cache mode from network state, then exposes a
 * JavascriptBridge as "Android" so the page can read language, email, active profile and
 * connectivity and send analytics events. WebClient keeps same-origin navigation inside the
 * WebView, hands other links to external apps, and toggles the progress bar and no-internet text
 * around loads and errors. Back walks the WebView history before leaving.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchingActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public WebView webView;
    /**
     * Starting URL; it also fixes the host and scheme WebClient treats as internal. Stays empty
     * when the intent has no extras.
     */
    public String loadUrl = "";
    public ProgressBar progressBar;
    public AppCompatTextView noInternetText;
    public final FirebaseTracker tracker = new FirebaseTracker();

    @Override
    public final void onBackPressed() {
        // Back first steps through pages visited inside the WebView; only with no history left
        // does the activity close.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.matchingactivity);
        this.noInternetText = this.findViewById(R.id.iv_no_internet);
        this.progressBar = this.findViewById(R.id.progress_web);
        this.webView = this.findViewById(R.id.web_view);

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // getString yields null when extras exist but lack the key; WebClient wraps the value
            // in String.valueOf for that case, so no host ever matches.
            this.loadUrl = extras.getString("loadUrl");
        }

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (StaticMethods.isNetworkAvailable(this)) {
            this.webView.clearCache(true);
            this.webView.clearHistory();
        }

        this.getCacheDir().getAbsolutePath();
        this.webView.getSettings().setAllowFileAccess(true);

        if (StaticMethods.isNetworkAvailable(this)) {
            // Mode 1 (LOAD_CACHE_ELSE_NETWORK) uses cached copies when present; offline, mode 3
            // (LOAD_CACHE_ONLY) serves only what is cached and never touches the network.
            this.webView.getSettings().setCacheMode(1);
        } else {
            this.webView.getSettings().setCacheMode(3);
        }

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Page scripts reach the bridge as window.Android, e.g. Android.getApplicationLanguage();
        // only methods marked @JavascriptInterface are callable.
        this.webView.addJavascriptInterface(new JavascriptBridge(this), "Android");
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebClient());
        this.webView.loadUrl(this.loadUrl);
    }

    public final class JavascriptBridge {
        public final Context context;

        public JavascriptBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getApplicationLanguage() throws JSONException {
            return CurrentSelectedStaticVariables.languageCode;
        }

        @JavascriptInterface
        public String getUserEmailAddress() {
            try {
                return StaticMethods.getEmailId(this.context);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure reading the email returns the literal "book" to the page rather than
                // throwing into JavaScript.
                return "book";
            }
        }

        @JavascriptInterface
        public String getActiveProfileData() throws JSONException {
            UserVarients activeProfile = StaticMethods.getDefaultUser(MatchingActivity.this);
            // A missing default user or one with id 0 counts as no profile. Example: with no saved
            // user the page receives {"error":"true","message":"Profile not set"}, where error is
            // the string "true", not a boolean.
            if (activeProfile != null && activeProfile.getUserId() != 0) {
                return activeProfile.getUserPlaceJson();
            } else {
                int flag = NO_FLAGS;
                JSONObject error = new JSONObject();
                error.put("error", "true");
                error.put("message", "Profile not set");
                return error.toString();
            }
        }

        @JavascriptInterface
        public Boolean isInternetAvailable() {
            if (StaticMethods.isNetworkAvailable(this.context)) {
                return true;
            } else {
                // Before reporting false, the WebView is handed to StaticMethods.retry along with
                // the context.
                StaticMethods.retry(this.context, webView);
                return false;
            }
        }

        @JavascriptInterface
        public void FirebaseTracker(String name, String args) {
            // Arguments arrive as one comma-separated string: "sign,daily" becomes ["sign",
            // "daily"], and an empty string becomes a single empty argument.
            String[] arguments = args.split(",");
            tracker.track(this.context, name, arguments);
        }
    }

    public final class WebClient extends WebViewClient {
        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri target = Uri.parse(url);
            Uri start = Uri.parse(String.valueOf(MatchingActivity.this.loadUrl));
            if (target.getHost() != null && target.getHost().equalsIgnoreCase(start.getHost())
                    && target.getScheme() != null && target.getScheme().equalsIgnoreCase(start.getScheme())) {
                view.loadUrl(url);
            } else {
                try {
                    // With no app able to handle the link, the exception is only logged and the
                    // WebView stays on the current page.
                    MatchingActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Always true, so the WebView never navigates by itself; the in-app branch loads the
            // URL explicitly above.
            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            MatchingActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // The WebView is re-shown only while the network is up; otherwise a no-internet state
            // set by onReceivedError stays visible. The progress bar is hidden either way.
            if (StaticMethods.isNetworkAvailable(MatchingActivity.this)) {
                MatchingActivity.this.webView.setVisibility(View.VISIBLE);
                MatchingActivity.this.noInternetText.setVisibility(View.GONE);
            }

            if (MatchingActivity.this.progressBar != null) {
                MatchingActivity.this.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only ERROR_UNKNOWN (-1) swaps the WebView for the no-internet text; other error
            // codes leave the views as they are.
            if (errorCode == WebViewClient.ERROR_UNKNOWN) {
                MatchingActivity.this.noInternetText.setVisibility(View.VISIBLE);
                MatchingActivity.this.webView.setVisibility(View.GONE);
            }
        }
    }

}
