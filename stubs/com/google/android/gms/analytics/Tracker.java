// Stand-in for a Google Analytics v4 tracker (not served).
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() {
    }
}
