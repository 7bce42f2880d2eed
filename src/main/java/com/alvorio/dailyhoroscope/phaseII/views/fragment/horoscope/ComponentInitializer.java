package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

/**
 * Entry point on the generated Hilt component for the career horoscope fragment.
 */
public interface ComponentInitializer {
    /**
     * Called once when the fragment attaches.
     */
    void initialize();
}
