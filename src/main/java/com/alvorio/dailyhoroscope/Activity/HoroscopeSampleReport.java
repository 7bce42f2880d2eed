/*
 * Shows a sample horoscope report page in a WebView. onCreate copies the current profile's chart
 * style into the static horoscopeStyle, takes the first three letters of AppConstants.language as
 * the language code, builds the URL with buildSampleUrl and loads it with JavaScript and app
 * caching enabled. Page events go to SampleWebViewClient2.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.horoscope.hindi.R;

import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class HoroscopeSampleReport extends BaseActivity {

    WebView webView;
    String sampleUrl = null;
    /**
     * Static, so buildSampleUrl uses whatever chart style onCreate set last, or "0" before any
     * onCreate.
     */
    private static String horoscopeStyle = "0";
    UserProfile userDetails;
    ProgressDialog progressDialog;

    /**
     * An empty language becomes "ENG", and the code is always lowercased. For example, "" with
     * style "0" yields ...&t=hor&l=eng&horoscopeStyle=0.
     */
    public static String buildSampleUrl(String language) {
        if (language.equals(""))
            language = "ENG";

        String url = ApiConfig.baseUrl + "?" +
                "rt=" + AppUtils.getRequestType("GET-SAMPLE-PDF") +
                "&t=hor" +
                "&l=" + language.toLowerCase() +
                "&horoscopeStyle=" + horoscopeStyle;

        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_sample_report);
        webView = (WebView) findViewById(R.id.web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        if (getToolbarActionBar() != null)
            getToolbarActionBar().setTitle(getResources().getString(R.string.sample_report));

        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new SampleNavigationListener(this));

        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        userDetails = AppUtils.getUserProfile(this);
        horoscopeStyle = userDetails.getChartStyle();
        // AppConstants.language needs at least three characters here, or substring throws.
        String languageId = AppConstants.language.substring(0, 3).toLowerCase(Locale.ENGLISH);
        sampleUrl = buildSampleUrl(languageId);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(getCacheDir().getPath());
        // LOAD_DEFAULT lets the WebView serve cached copies according to the page's HTTP cache
        // headers.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(sampleUrl);
        webView.setWebViewClient(new SampleWebViewClient2(this));
    }
}
