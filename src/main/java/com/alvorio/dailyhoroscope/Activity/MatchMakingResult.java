/*
 * Shows the porutham report for the JSON built by MatchMakingProfile. onCreate reads the "input"
 * and "region" extras, starts a Remote Config fetch and a ResultLoaderRunnable thread, shows a
 * cancelable progress dialog and posts the input to the API with ComReportResponseCallback as the
 * handler. showReport renders the returned HTML in the WebView and keeps its request id.
 * handleStatusResponse stores a numeric server code and closes the dialog, and the buy and sample
 * buttons act through their own listener classes.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;

import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.utilities.SafeWebViewClient;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class MatchMakingResult extends BaseActivity  {
    WebView        webView;
    ProgressDialog progressDialog;

    Button buyButton;
    Button sampleButton;
    String inputData;
    String reportUrl;
    String lastResponse = null;
    String requestId = "";
    /**
     * Spinner position from MatchMakingProfile as a string; "0" when no extras arrive.
     */
    String regionCode = "0";
    /**
     * Last numeric status from handleStatusResponse; the value stays the same when the status text
     * is not a number.
     */
    int    serverCode = 0;

    FirebaseAnalytics analytics;

    FirebaseRemoteConfig remoteConfig;

    private void fetchRemoteConfig(){
        // Cache expiry in seconds: 0 in developer mode and otherwise 3600 (one hour); onCreate
        // turns developer mode off, so 3600 applies.
        long time = remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()?0:3600;
        remoteConfig.fetch(time).addOnCompleteListener(this, new ComRemoteConfigFetchListener(this) );
    }

    final void handleStatusResponse(String statusStr) {
        try{
            // Whitespace is trimmed first, so " 200\n" parses as 200.
            serverCode = Integer.parseInt(statusStr.trim());
        } catch ( NumberFormatException e ){
            e.printStackTrace();
        }

        if( progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * With lang "" and regionCode "0", lang becomes "ENG" and the URL ends in "&t=por&l=eng-0".
     */
    public String buildSampleUrl(String lang  ){

        if( lang.equals("") )
            lang= "ENG";

        return
     ApiConfig.baseUrl+
                "?rt="
                + AppUtils.getRequestType("GET-SAMPLE-PDF")
                + "&t=por"
                + "&l="+lang.toLowerCase()+"-"+regionCode;
    }

    void showReport(String response) {
        SafeWebViewClient webViewClient = new SafeWebViewClient();

        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);

        try {
            // Exceptions are swallowed: without "html" nothing loads, and without "reqid" the page
            // shows but requestId stays "".
            JSONObject resultJson = new JSONObject(response);

            String url = resultJson.getString("html");
            webView.loadData(url, "text/html; charset=UTF-8", "UTF-8");
            requestId = resultJson.getString("reqid");

        } catch (Exception e){
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.match_making_result);

        analytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if ( getSupportActionBarCompat() != null ){
            getSupportActionBarCompat().setTitle(getString(R.string.horoscope_matching));
        }

        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new ResultBackNavigationListener(this));

        webView = findViewById(R.id.web_view);
        buyButton = findViewById(R.id.buynow);
        sampleButton = findViewById(R.id.view_sample);

        Bundle bundle = getIntent().getExtras();

        if( bundle != null ) {
            inputData = bundle.getString("input");
        }

        // With no extras the bundle is null, so the NullPointerException path sets regionCode to
        // "0".
        try{
            regionCode = bundle.getString("region");
        } catch (NullPointerException e ) {
            e.printStackTrace();
            regionCode = "0";
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings settings = builder.build();

        remoteConfig.setConfigSettings(settings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        try {
            fetchRemoteConfig();
        } catch ( Exception e){
            e.printStackTrace();
        }

        Thread thread = new Thread(new ResultLoaderRunnable(this));
        thread.start();

        buyButton.setOnClickListener(new BuyNowClickListener(this));

        // Needs a defaultLanguage of at least three characters; the sample URL uses them
        // lower-cased.
        String languageCode = AppConstants.defaultLanguage.substring(0, 3).toLowerCase(Locale.ENGLISH);
        if ( reportUrl == null || reportUrl.equals("") ){
            reportUrl = buildSampleUrl(languageCode);
        }

        sampleButton.setOnClickListener(new SampleReportClickListener(this));
        // The back key cancels the dialog, but a touch outside it does not.
        progressDialog = ProgressDialog.show(this, null,getResources().getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        requestReport(this.inputData);

        // Copies the saved country code into AppConstants only when the preference exists, so an
        // earlier value is kept otherwise.
        SharedPreferences settings2 = getSharedPreferences("AppSettings", 0);
        if(settings2.contains("userCountryCode")) {
            AppConstants.userCountryCode = settings2.getString("userCountryCode", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Posts the profile JSON under "input" with the PORUTHAM request type to the API base URL.
     */
    void requestReport(String inputData) {

        HashMap<String, String> postData = new HashMap<>();

        postData.put("input", inputData );
        postData.put("rt", AppUtils.getRequestType("PORUTHAM"));

        String ajaxUrl = ApiConfig.baseUrl;
        ApiRequest request = new ApiRequest( new ComReportResponseCallback(this) );

        request.execute(this, ajaxUrl, postData);
    }

    /**
     * Re-shows the existing progress dialog if it is hidden, then posts the product id as "sku";
     * ComSubscriptionResponseCallback handles the reply.
     */
    public void checkSubscription(Context context, String productId) {
        if( progressDialog != null && !progressDialog.isShowing() ) {
            progressDialog.show();
        }

        HashMap<String, String> postData = new HashMap<>();

        postData.put("sku", productId);
        postData.put("rt", AppUtils.getRequestType("CHECK_SUBSCRIPTION_STATUS"));

        String ajaxUrl = ApiConfig.baseUrl;
        ApiRequest request = new ApiRequest( new ComSubscriptionResponseCallback(this) );

        request.execute(context, ajaxUrl, postData);
    }

}
