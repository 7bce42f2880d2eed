/*
 * A callback pair for the custom tabs service: a connected client, then its loss.
 */
package com.alvorio.dailyhoroscope.data.customTabsClasses;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Told when the custom tabs service connects and disconnects.
 */
public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
