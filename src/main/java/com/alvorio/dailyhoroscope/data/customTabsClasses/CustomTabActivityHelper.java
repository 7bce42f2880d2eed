package com.alvorio.dailyhoroscope.data.customTabsClasses;

import android.app.Activity;
import android.net.Uri;
import android.os.RemoteException;

import androidx.browser.customtabs.i;
import androidx.browser.customtabs.j;
import androidx.browser.customtabs.k;
import androidx.browser.customtabs.l;

/**
 * Holds one custom tabs client and its session; the session is cleared whenever the client goes
 * away.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {
    private l mCustomTabsSession;
    private i mClient;
    private k mConnection;
    private ConnectionCallback mConnectionCallback;

    public static void openCustomTab(Activity activity, j customTabsIntent,
                                     Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        // The "info" extra is removed from the calling activity's intent before the tab opens.
        if(activity.getIntent().getStringExtra("info") != null)
            activity.getIntent().removeExtra("info");
        // With no package that can host a custom tab, the fallback opens the uri; if the fallback
        // is null nothing is opened.
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.a.setPackage(packageName);
            customTabsIntent.a(activity, uri);
        }
    }

    public interface ConnectionCallback {

    }

    /**
     * Returns null while no client is connected; otherwise creates the session once and reuses it
     * on later calls.
     */
    public l getSession() {
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.a(null);
        }
        return mCustomTabsSession;
    }

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    @Override
    public void onServiceConnected(i client) {
        mClient = client;
        try {
            client.a.B();
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onServiceDisconnected() {
        mClient = null;
        mCustomTabsSession = null;
    }
}
