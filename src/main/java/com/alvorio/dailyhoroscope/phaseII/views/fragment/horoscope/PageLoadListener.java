package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

/**
 * Entry point on the generated Hilt component for the indepth horoscope fragment.
 */
public interface PageLoadListener {
    /**
     * Called once when the fragment attaches.
     */
    void onPageLoaded();
}
