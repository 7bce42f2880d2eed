package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

/**
 * Entry point on the generated Hilt component for the base horoscope fragment.
 */
public interface SetupCallback {
    /**
     * Called once when the fragment attaches.
     */
    void onSetupDone();
}
