/*
 * Its one method takes no argument, so there is nothing passed in to inject into.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injection hook of the settings screen, which has no injected fields.
 */
public interface SettingsActivityInjector {
    void injectSettingsActivity();
}
