/*
 * Application object that enables multidex, starts Crashlytics and applies the app language at
 * launch. It then exposes itself as a static singleton with a lazily built Volley request queue
 * and Google Analytics tracker. A static flag, set through markActive and markInactive, records
 * whether the app is active.
 */
package com.alvorio.dailyhoroscope.helper;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.alvorio.horoscope.hindi.R;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends MultiDexApplication {

    public static final String TAG = MyApplication.class.getSimpleName();

    private RequestQueue requestQueue;
    private static MyApplication instance;
    private static GoogleAnalytics analytics;
    private static Tracker tracker;
    /**
     * Read and written through static methods without synchronization; it starts false and changes
     * only via markActive and markInactive.
     */
    private static boolean active = false;

    public static void markInactive() {
        active = false;
    }

    public static void markActive() {
        active = true;
    }

    public static synchronized MyApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    public static boolean isActive() {
        return active;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public synchronized Tracker getTracker() {
        // Needs analytics, which onCreate sets, so calling this earlier throws
        // NullPointerException; the tracker is built once and then reused.
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
        SharedPreferences prefs =  getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        // A stored "AppLanguage" overrides AppConstants.appLanguage. If the language is still
        // empty, the code falls back to "hin", so "HIN" is stored and applied.
        if(prefs.contains("AppLanguage")){
            AppConstants.appLanguage = prefs.getString("AppLanguage", "");
        }
        String languageCode = AppConstants.appLanguage;
        if (languageCode == null || languageCode.isEmpty()) {
            languageCode = "hin";
          if(languageCode.toUpperCase(Locale.ENGLISH).equals("HNP")){
              AppConstants.appLanguage = "ENG";
          }else {
              AppConstants.appLanguage = languageCode.toUpperCase(Locale.ENGLISH);
          }
            AppUtils.applyLanguage(AppConstants.appLanguage, this);
        } else {
            AppUtils.applyLanguage(AppConstants.appLanguage, this);

        }
        instance = this;

        analytics = GoogleAnalytics.getInstance(this);
    }

    /**
     * Every request gets the same TAG, so all of them can be cancelled together with
     * cancelAll(TAG) on the queue.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        // tag the request with the default tag
        req.setTag(TAG);

        getRequestQueue().add(req);
    }
}
