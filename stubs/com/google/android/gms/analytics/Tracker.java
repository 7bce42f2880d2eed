// Stand-in for a Google Analytics v4 tracker (not served): keeps the screen name and the hits it is given, sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new java.util.HashMap<>(params);
        if (screenName != null) hit.put("&cd", screenName);
        hits.add(hit);
    }

    /**
     * Google Analytics' Tracker has no such method; this returns the live list, not a copy.
     */
    public List<Map<String, String>> getSentHits() {
        return hits;
    }
}
