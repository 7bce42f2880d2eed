/*
 * Shows a couples report web page in a WebView and lets the page's JavaScript read profile data,
 * fetch prices and start a purchase. onCreate reads the profile, partner and index extras, loads
 * the stored couples profile JSON, configures the WebView and loads a URL whose mask flag depends
 * on whether the stored profile pair already has a row in the local couple horoscope table. The
 * page calls JsBridge methods: price fetches keep their result in priceDetailsJson and push it
 * back to the page through PurchaseCallbackRunnable, while purchases go through startPurchase,
 * which makes a cart entry and opens the cart. Static fields such as instance, webView, language
 * and profileData are shared with buildReportUrl, the bridge and the runnable, so onCreate must
 * set them before any of those run.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.CoupleHoroscopeModel;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.CartEntryListener;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CouplesReportActivity extends BaseActivity {

    /**
     * Set in onCreate; buildReportUrl, configureCache and handlePriceResponse use it as their
     * Context, so they depend on onCreate having run first.
     */
    public static CouplesReportActivity instance;
    public CouplesReportActivity activityRef;
    /**
     * Static so PurchaseCallbackRunnable can reach it; it holds the view of the most recently
     * created activity.
     */
    public static WebView webView;
    public static String language = "";
    public static UserVarients profileData;
    /**
     * The host of this URL decides which links isReportUrl keeps inside the WebView.
     */
    public static String currentUrl = "";
    public SwipeRefreshLayout swipeRefresh;
    public AppCompatTextView noInternetView;
    public ProgressBar progressBar;
    /**
     * Price parts read by key in startPurchase; when this is null or empty, the "0" defaults below
     * go to the cart unchanged.
     */
    public HashMap<String, String> priceMap;
    public final String couplesProductCode = "CU";
    public String partnerIndex = "";

    /**
     * Last price response text; an empty string means none has arrived yet, which makes
     * initPurchase request prices again.
     */
    public String priceDetailsJson = "";
    public JSONObject profileJson = null;

    /**
     * Amounts are kept as strings and replaced in startPurchase only for priceMap keys whose
     * values are non-null.
     */
    public String basePrice = "0";
    public String defaultDiscount = "0";
    public String discountApplied = "0";
    public String subscriptionDiscount = "0";
    public String couponDiscount = "0";
    public final String productId1 = "";
    /**
     * Starts as the text "null"; onCreate replaces it with the profileIndex extra whenever the
     * intent has extras, and that extra may itself be absent, giving null.
     */
    public String profileIndex = "null";
    public String productId = "";

    /**
     * Started again on every onResume.
     */
    public final Timer timer = new Timer(new Handler());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couples_report);
        StaticMethods.isForeignUser(this);
        // The static references are set before any setup step so that buildReportUrl,
        // configureCache and the bridge find this activity.
        instance = CouplesReportActivity.this;
        activityRef = CouplesReportActivity.this;
        webView = findViewById(R.id.web_view);
        noInternetView = findViewById(R.id.iv_no_internet);
        progressBar = findViewById(R.id.progress_web);
        swipeRefresh = findViewById(R.id.swipeContainer);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.couples_report));
        }
        mToolbar.setNavigationIcon(R.drawable.backarrow);
        mToolbar.setNavigationOnClickListener(new FinishClickListener(CouplesReportActivity.this));
        Intent intent = getIntent();
        // Extras are read only when the intent carries a bundle; otherwise the static fields keep
        // whatever an earlier instance stored, or their defaults.
        if (intent != null && null != intent.getExtras()) {
            profileData = (UserVarients) intent.getSerializableExtra("PROFILEDATA");
            UserVarients partnerData = (UserVarients) intent.getSerializableExtra("PARTNERDATA");
            partnerIndex = (intent.getStringExtra("partnerIndex"));
            profileIndex = (intent.getStringExtra("profileIndex"));
            language = intent.getStringExtra("LANGUAGE");

            // A missing productId key becomes the text "null", which the check below treats like
            // an absent or empty id.
            if (intent.getExtras().containsKey("productId")) {
                productId = intent.getExtras().getString("productId");
            } else {
                productId = "null";
            }
        }

        // An empty stored value leaves profileJson null, and text that fails to parse is logged
        // and also leaves it null.
        try {
            if (!SharedPreferenceMethods.getFromSharedPreference(instance, "COUPLESDATA").equals("")) {
                profileJson = new JSONObject(SharedPreferenceMethods.getFromSharedPreference(instance, "COUPLESDATA").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any failure while configuring or loading the page is only logged, so the activity stays
        // open with whatever the WebView shows.
        try {
            setupWebView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Prices are requested up front only when no usable product id came with the intent.
        if (productId == null ||productId.equals("null") || productId.equals(""))
        {
            new PriceApiResponseListener(new PriceResponseHandler(this)).getPaymentResponse(CouplesReportActivity.this, couplesProductCode);
        }

    }

    /**
     * Returns the report URL whose mask is "1" unless some row of userCoupleHoroscope holds the
     * stored profile and partner pair, in either order, which gives "0". Example: a row (A, B)
     * with stored profile B and partner A matches by the second test, so mask is "0"; an empty
     * table or no match gives "1".
     */
    public static String buildReportUrl() {
        SQLiteOpenHelper database = DailyHoroscopeDatabase.getInstance(instance);
        ArrayList<CoupleHoroscopeModel> coupleHoroscopeModelArrayList = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT  * FROM userCoupleHoroscope", null);
        // Columns 1 to 3 are read by position, so the table must keep profile, partner and status
        // in that order.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                CoupleHoroscopeModel model = new CoupleHoroscopeModel();
                model.setProfileHoroscope(cursor.getString(1));
                model.setPartnerHoroscope(cursor.getString(2));
                model.setStatus(cursor.getString(3));
                coupleHoroscopeModelArrayList.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        String report = SharedPreferenceMethods.getFromSharedPreference(instance, "couplesProfiles");
        String partnerReport = SharedPreferenceMethods.getFromSharedPreference(instance, "couplesPartnerProfiles");
        String mask = "1";
        if (!coupleHoroscopeModelArrayList.isEmpty()) {
            mask = "";
            for (int i = 0; i < coupleHoroscopeModelArrayList.size(); i++) {
                // The loop stops at the first match, so a later non-matching row cannot set the
                // mask back to "1".
                if ((report.equals(coupleHoroscopeModelArrayList.get(i).getProfileHoroscope()) && partnerReport.equals(coupleHoroscopeModelArrayList.get(i).getPartnerHoroscope())) || (report.equals(coupleHoroscopeModelArrayList.get(i).getPartnerHoroscope()) && partnerReport.equals(coupleHoroscopeModelArrayList.get(i).getProfileHoroscope()))) {
                    mask = "0";
                    break;
                } else {
                    mask = "1";
                }
            }
        }
        // language and the app language code are joined into the query as they are; a null
        // language appears as the text null.
        return "https://apps.reports.example/horo/app/couple-horoscope.php?v=2.0.9.2-Hin&lang=" + language + "&appLang=" + CurrentSelectedStaticVariables.languageCode + "&mask=" + mask;
    }

    /**
     * Turns on JavaScript and DOM storage, exposes JsBridge to page scripts, installs
     * ReportWebViewClient, then loads the URL from buildReportUrl and wires pull-to-refresh.
     */
    public final void setupWebView() {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Applied before the first load so the cache mode matches connectivity at that moment.
        configureCache();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Page scripts call the bridge methods on the object named Android.
        webView.addJavascriptInterface(new JsBridge(instance), "Android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new ReportWebViewClient());

        String url = buildReportUrl();
        // Stored before loading so isReportUrl compares against the report host from the first
        // navigation on.
        currentUrl = url;

        webView.loadUrl(url);
        // A refresh reapplies the cache settings and reloads only when online; the spinner is
        // cleared straight away in both cases, since an offline refresh loads no page and so gets
        // no onPageFinished.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                configureCache();
                if (StaticMethods.isNetworkAvailable(instance)) {
                    webView.reload();
                }
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Keeps links on the report host inside the WebView, hands other links to outside apps, and
     * switches between the page, the progress bar and the no-internet view.
     */
    public final class ReportWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isReportUrl(url)) {
                view.loadUrl(url);
            } else {
                try {
                    // When no app can open the link, the exception is logged and nothing opens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        private boolean isReportUrl(String url) {
            if (url == null) {
                return false;
            }
            Uri target = Uri.parse(url);
            String reportHost = Uri.parse(currentUrl).getHost();
            return "https".equalsIgnoreCase(target.getScheme())
                    && target.getHost() != null
                    && target.getHost().equalsIgnoreCase(reportHost);
        }
        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Only error code -1 swaps in the no-internet view; other error codes leave the
            // WebView as it is.
            if (errorCode == -1) {
                noInternetView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // The scroll reset runs 200 ms later on a new Handler rather than inside this
            // callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    webView.scrollTo(0,0);
                    swipeRefresh.scrollTo(0,0);
                }
            }, 200);
            // Online, this undoes the no-internet state that onReceivedError may have set.
            if (StaticMethods.isNetworkAvailable(instance)) {
                webView.setVisibility(View.VISIBLE);
                noInternetView.setVisibility(View.GONE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Methods marked JavascriptInterface are called by page script on a WebView background thread,
     * which is why the view changes in initPurchase and startPurchase are posted with
     * runOnUiThread.
     */
    public final class JsBridge {
        public final Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void isHamMenuVisible(boolean menuVisible) {
            if (menuVisible) {
                swipeRefresh.setEnabled(false);
            } else {
                swipeRefresh.setEnabled(true);
            }
        }

        public @android.webkit.JavascriptInterface
        String getApplicationLanguage() {
            return CurrentSelectedStaticVariables.languageCode;
        }

        public @android.webkit.JavascriptInterface
        void getPriceDetails(String sku) throws JSONException {
            if (StaticMethods.isNetworkAvailable(context)) {
                // Stays "true" with no signed-in user; with one, it is "false" for an anonymous
                // user and "true" otherwise.
                String anonymousUser = "true";
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    anonymousUser = FirebaseAuth.getInstance().getCurrentUser().isAnonymous() ? "false" : "true";
                }

                ApiDataProcess dataProcess = new ApiDataProcess(new ApiDataProcess.PriceResponseListener() {
                    @Override
                    public void onPriceResult(String result) {
                        priceDetailsJson = result;
                        webView.post(new PurchaseCallbackRunnable(result));
                    }
                });
                dataProcess.getProductPriceDetails(activityRef, couplesProductCode, "Flat0", "Flat0", anonymousUser);
            } else {
                StaticMethods.retry(context, LauncherActivity.holder.getInstance().rootView);
            }
        }

        public @android.webkit.JavascriptInterface
        void initPurchase(String sku) throws JSONException {
            // "false" only when a signed-in user is anonymous, "true" in every other case.
            final String anonymousUser = FirebaseAuth.getInstance().getCurrentUser() != null
                    && FirebaseAuth.getInstance().getCurrentUser().isAnonymous() ? "false" : "true";
            if (!priceDetailsJson.equals("")) {
                handlePriceResponse(priceDetailsJson, anonymousUser);

            } else {
                if (StaticMethods.isNetworkAvailable(context)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(progressBar != null)
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    });

                    ApiDataProcess dataProcess = new ApiDataProcess(new ApiDataProcess.PriceResponseListener() {
                        @Override
                        public void onPriceResult(String result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                            handlePriceResponse(result, anonymousUser);
                        }
                    });
                    dataProcess.getProductPriceDetails(activityRef, sku, "Flat0", "Flat0", anonymousUser);
                } else {
                    StaticMethods.retry(context, LauncherActivity.holder.getInstance().rootView);
                }

                // This runs just after the request is started rather than when it ends, and the
                // result callback hides the spinner again when the price arrives.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }


        public @android.webkit.JavascriptInterface
        String getActiveProfileData() throws JSONException {
            try {
                if (!SharedPreferenceMethods.getFromSharedPreference(context, "COUPLESDATA").equals("")) {
                    profileJson = new JSONObject(SharedPreferenceMethods.getFromSharedPreference(context, "COUPLESDATA").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (profileJson != null) {
                return profileJson.toString();
            } else {
                return StaticMethods.getNoProfileError();
            }
        }

        public @android.webkit.JavascriptInterface
        Boolean isInternetAvailable() {
            if (StaticMethods.isNetworkAvailable(context)) {
                return true;
            } else {
                StaticMethods.retry(context, webView);
                return false;
            }
        }

        @android.webkit.JavascriptInterface
        public void continueToPayment(String url, String type) {
            if (StaticMethods.isNetworkAvailable(context)) {
                startPurchase(couplesProductCode);
            } else {
                StaticMethods.retry(context, LauncherActivity.holder.getInstance().rootView);
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        timer.startTime();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Clears pending consultancy purchase keys, works out the local product id, language code and
     * order time, then either sends a cart entry built from the price fields or, when
     * isSingleProductInCart returns true, only shows a snackbar.
     */
    public final void startPurchase(String sku){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });


        StaticMethods.pickCountryCode(instance);

        MoEngageEventTracker.setBuyNowActions(instance, sku, "Couples Report");

        SharedPreferenceMethods.removeBoolean(instance, "consultancyPurchase");
        SharedPreferenceMethods.removeSharedPreference(instance, "consultancyPurchaseData");

        // This local string shadows the static profileData, so the cart call below reaches the
        // static field through the class name for the place JSON.
        String profileData = SharedPreferenceMethods.getFromSharedPreference(CouplesReportActivity.this, "COUPLESDATA");

        String orderPlaceDate;
        // hh is the 12-hour clock with no AM/PM marker, so a morning and an evening time with the
        // same hour and minute give the same text.
        String currentTime = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH).format(new Date());
        orderPlaceDate = currentTime;
        String localProductId = StaticMethods.getSkuProducts(CouplesReportActivity.this, sku);
        // Takes up to the first 3 characters of language; a missing language gives "".
        String localLanguage = language == null ? "" : language.substring(0, Math.min(3, language.length())).toUpperCase(Locale.ENGLISH);
        boolean cartData = StaticMethods.isSingleProductInCart(this);

        if (!cartData) {
            // Each field is replaced only if its key holds a non-null value; otherwise the earlier
            // value, "0" at first, is sent.
            if (priceMap != null && priceMap.size() > 0) {
                if (priceMap.containsKey("BASE_PRICE") && priceMap.get("BASE_PRICE") != null) {
                    basePrice = priceMap.get("BASE_PRICE");
                }
                if (priceMap.containsKey("DEFAULT_DISCOUNT") && priceMap.get("DEFAULT_DISCOUNT") != null) {
                    defaultDiscount = priceMap.get("DEFAULT_DISCOUNT");
                }
                if (priceMap.containsKey("APP_SPECIAL_DISCOUNT") && priceMap.get("APP_SPECIAL_DISCOUNT") != null) {
                    discountApplied = priceMap.get("APP_SPECIAL_DISCOUNT");
                }
                if (priceMap.containsKey("SUBSCRIPTION_DISCOUNT") && priceMap.get("SUBSCRIPTION_DISCOUNT") != null) {
                    subscriptionDiscount = priceMap.get("SUBSCRIPTION_DISCOUNT");
                }
                if (priceMap.containsKey("COUPON_DISCOUNT") && priceMap.get("COUPON_DISCOUNT") != null) {
                    couponDiscount = priceMap.get("COUPON_DISCOUNT");
                }
            }

            // A "success" result opens the cart, "dismiss" or "compatabilityChangeUser" closes
            // this activity, and any other result only hides the spinner.
            new CartEntryListener(new CartEntryListener.ResponseListener() {
                @Override
                public void onSuccess(String result) {
                    progressBar.setVisibility(View.GONE);
                    if (result.equals("success")) {
                        startActivity(new Intent(CouplesReportActivity.this, CartActivity.class));
                        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    } else if(result.equals("dismiss") || result.equals("compatabilityChangeUser")){
                        finish();
                    }
                }
            }).enterCartDetails(this, localProductId, sku, StaticMethods.getProductPrice(sku), CouplesReportActivity.profileData.getUserPlaceJson(),profileData,localLanguage,basePrice,defaultDiscount,discountApplied,subscriptionDiscount,couponDiscount,productId1, orderPlaceDate,profileIndex,partnerIndex, "",StaticMethods.mProgressDialog,null, "buy_now");

        }
        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(progressBar.getVisibility() == View.VISIBLE){
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });

            StaticMethods.showSnackBar(this, webView, false);
        }
    }

    /**
     * Parses the response, returns early unless analyticsFlag is "true", then requires "pricing"
     * and "sku" keys, since getString throws for a missing key and the error is logged before
     * returning. Example: a signed-in anonymous user gives flag "false", so no purchase starts.
     */
    public final void handlePriceResponse(String response, String analyticsFlag){

        try {
            JSONObject json = new JSONObject(response);
            if (!analyticsFlag.equals("true")) {
                return;
            }
            json.getString("pricing");
            json.getString("sku");
        } catch (JSONException e) {

            e.printStackTrace();
            return;
        }
        try {
            // The purchase starts only when online; otherwise the retry prompt is shown, and any
            // exception from either path is logged.
            if(StaticMethods.isNetworkAvailable(instance)) {
                    startPurchase(couplesProductCode);
            } else {
                StaticMethods.retry(instance, LauncherActivity.holder.getInstance().rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Online, the cache and history are cleared and the mode is LOAD_CACHE_ELSE_NETWORK; offline
     * the cache is kept and LOAD_CACHE_ONLY lets already cached pages show without a network.
     */
    public final void configureCache() {
        if (StaticMethods.isNetworkAvailable(instance)) {
            webView.clearCache(true);
            webView.clearHistory();
        }
        getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAllowFileAccess(true);
        if (StaticMethods.isNetworkAvailable(instance)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }
}
