package com.alvorio.dailyhoroscope;

/**
 * Base for the application-level component that performs AppInjector.inject().
 */
public abstract class BaseInjectableActivity implements
    AppInjector,
    dagger.hilt.android.flags.a.a_2,
    dagger.hilt.android.internal.managers.c.a,
    dagger.hilt.internal.a {
}
