/*
 * Declares the injection hook for ChangeLanguageActivity's fields.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injects the language screen's fields; the activity component implements it.
 */
public interface ChangeLanguageActivityInjector {
    void injectChangeLanguageActivity(ChangeLanguageActivity activity);
}
