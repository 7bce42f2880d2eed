package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

/**
 * The component returned by UserAddActivityBase.o() is cast to this type.
 */
public interface UserAddInjector {
    void injectUserAdd();
}
