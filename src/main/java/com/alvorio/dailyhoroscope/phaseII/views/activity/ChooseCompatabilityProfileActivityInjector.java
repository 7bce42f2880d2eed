/*
 * Declares the compatibility profile screen's injection hook, which takes no argument.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Injection hook of the compatibility profile screen, which has no injected fields.
 */
public interface ChooseCompatabilityProfileActivityInjector {
    void injectChooseCompatabilityProfileActivity();
}
