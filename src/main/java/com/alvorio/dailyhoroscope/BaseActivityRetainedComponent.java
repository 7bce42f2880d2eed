package com.alvorio.dailyhoroscope;

/**
 * Base for components that supply the view model provider map.
 */
public abstract class BaseActivityRetainedComponent implements dagger.hilt.android.internal.lifecycle.c.b, dagger.hilt.internal.a,
    dagger.hilt.android.components.ViewModelComponent {
}
