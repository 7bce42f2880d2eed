/*
 * Opens URLs in a Custom Tab and tracks the browser service connection. openCustomTab is static
 * and needs no connection: it picks a browser package and launches, or hands the URI to a
 * fallback. The instance stores the client when the service connects, warms it up, and hands out
 * one lazily created session until disconnect clears both.
 */
package com.alvorio.dailyhoroscope.data.customTabsClasses;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class CustomTabActivityHelper implements ServiceConnectionCallback {
    private CustomTabsSession mCustomTabsSession;
    private CustomTabsClient mClient;
    private CustomTabsServiceConnection mConnection;
    private ConnectionCallback mConnectionCallback;

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent,
                                     Uri uri, CustomTabFallback fallback) {
        // With no usable browser package the URI goes to the fallback, and a null fallback means
        // nothing opens; the "info" extra is removed from the activity's intent either way.
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if(activity.getIntent().getStringExtra("info") != null)
            activity.getIntent().removeExtra("info");
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public interface ConnectionCallback {

    }

    /**
     * Returns null while no client is connected; otherwise creates one session on first call and
     * reuses it until disconnect.
     */
    public CustomTabsSession getSession() {
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.newSession(null);
        }
        return mCustomTabsSession;
    }

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mClient = client;
        client.warmup(0L);
    }

    @Override
    public void onServiceDisconnected() {
        mClient = null;
        mCustomTabsSession = null;
    }
}
