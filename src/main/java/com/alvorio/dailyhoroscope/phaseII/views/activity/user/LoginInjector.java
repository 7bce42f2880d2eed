package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

/**
 * The component returned by LoginActivityBase.generatedComponent() is cast to this type.
 */
public interface LoginInjector {
    void injectLogin();
}
