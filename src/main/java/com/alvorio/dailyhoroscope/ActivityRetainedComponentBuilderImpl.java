/*
 * Hilt builder for the activity-retained component; each build creates a new
 * ActivityRetainedComponentImpl tied to the single singleton component passed in.
 */
package com.alvorio.dailyhoroscope;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Builds the retained component that outlives an activity's configuration changes.
 */
public final class ActivityRetainedComponentBuilderImpl implements
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  /**
   * Parent component, shared by every retained component this builder makes.
   */
  public final SingletonComponentImpl singletonComponent;

  public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
