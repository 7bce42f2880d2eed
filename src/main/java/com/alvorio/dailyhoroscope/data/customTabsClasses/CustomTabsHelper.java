/*
 * Looks up the custom tab browser once per process and keeps the answer in a static field.
 */
package com.alvorio.dailyhoroscope.data.customTabsClasses;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Finds the browser package that can host a custom tab.
 */
public class CustomTabsHelper {
    private static String packageNameToUse;

    private CustomTabsHelper() {
    }

    /**
     * The default browser when it supports custom tabs, else the first installed one that does;
     * null when none does. The answer is kept after the first lookup.
     */
    public static String getPackageNameToUse(Context context) {
        // A null answer is not kept, so each call repeats the lookup until a browser is found.
        if (packageNameToUse == null) {
            packageNameToUse = CustomTabsClient.getPackageName(context, null);
        }
        return packageNameToUse;
    }
}
