package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

/**
 * The component returned by UserAddActivityBase.generatedComponent() is cast to this type.
 */
public interface UserAddInjector {
    void injectUserAdd();
}
