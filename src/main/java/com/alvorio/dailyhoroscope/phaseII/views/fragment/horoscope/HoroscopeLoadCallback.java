package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

/**
 * Entry point on the generated Hilt component for the wealth horoscope fragment.
 */
public interface HoroscopeLoadCallback {
    /**
     * Called once when the fragment attaches.
     */
    void onReady();
}
