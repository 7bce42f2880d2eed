/*
 * A single no-argument call that the edit screen's injection goes through.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

/**
 * Injection hook of the profile edit screen, which has no injected fields.
 */
public interface UserEditInjector {
    void injectUserEdit();
}
