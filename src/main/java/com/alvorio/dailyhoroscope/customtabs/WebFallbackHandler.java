/*
 * Opens the URI through an ordinary ACTION_VIEW intent; it is used when no custom tab browser is
 * present.
 */
package com.alvorio.dailyhoroscope.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alvorio.dailyhoroscope.data.customTabsClasses.CustomTabActivityHelper;

/**
 * Without a browser that hosts custom tabs, the page opens in any app that views it.
 */
public class WebFallbackHandler implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        // If no app can view the URI, only the stack trace is printed and openUri returns
        // normally.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
