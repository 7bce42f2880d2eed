package com.alvorio.dailyhoroscope;

/**
 * Carries the parents that a view model component is built from.
 */
public final class ViewModelComponentBuilderImpl implements
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
