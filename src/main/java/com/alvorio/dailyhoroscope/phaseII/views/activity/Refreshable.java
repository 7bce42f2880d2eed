package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Something that can reload its content.
 */
public interface Refreshable {
    void refresh2();
}
