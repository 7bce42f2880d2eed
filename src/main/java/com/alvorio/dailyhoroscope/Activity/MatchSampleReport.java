/*
 * Shows a sample report in a WebView by loading the address passed in the intent's "uri" extra,
 * with JavaScript and the app cache turned on. A cancelable progress dialog appears while the page
 * loads, and onPause and onResume keep MyApplication's active flag in step with this screen.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.horoscope.hindi.R;

import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class MatchSampleReport extends BaseActivity {
    WebView        webView;
    ProgressDialog progressDialog;

    public String getReportUri(String languageCode){
        return getIntent().getStringExtra("uri");
    }

    String reportUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.match_sample_report);

        webView = findViewById(R.id.web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if ( getSupportActionBarCompat() != null ){
            getSupportActionBarCompat().setTitle(this.getResources().getString(R.string.sample_report));
        }

        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new SampleBackNavigationListener(this));

        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        // The back key cancels the dialog, but a touch outside it does not.
        progressDialog.setCanceledOnTouchOutside(false);

        // ProgressDialog.show has already displayed it; show() is called again only while
        // MyApplication reports the app as active.
        if( MyApplication.isActive() )
            progressDialog.show();


        String languageCode = AppConstants.defaultLanguage.substring(0, 3).toLowerCase(Locale.ENGLISH);

        reportUrl = getReportUri(languageCode);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Pages are cached in the app's cache directory, and LOAD_DEFAULT lets valid cached copies
        // be reused.
        webView.getSettings().setAppCachePath(this.getCacheDir().getPath());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.loadUrl(reportUrl);

        webView.setWebViewClient(new SampleWebViewClient(this));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // MyApplication.isActive, checked in onCreate, reads the flag that this method clears and
        // onResume sets.
        MyApplication.markInactive();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyApplication.markActive();
    }
}
