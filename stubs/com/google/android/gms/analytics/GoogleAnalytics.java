// Stand-in for Google Analytics v4 of Play services (not served as a resolvable artifact): hands out trackers, sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * configResId is ignored here, while Google Analytics configures the tracker from that XML
     * resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
