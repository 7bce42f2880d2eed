/*
 * Builds the activity-level component for one activity. The retained component creates this
 * builder with the two parent components, the caller supplies the activity, and build returns a
 * new ActivityComponentImpl wired to those same parents.
 */
package com.alvorio.dailyhoroscope;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.Preconditions;

/**
 * Holds the parent components needed to build an activity component, and builds it for one
 * activity.
 */
public final class ActivityComponentBuilder implements
    dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  private Activity activity;

  public ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    // If activity was never called, this throws IllegalStateException. The new component receives
    // only the two parent components.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
  }
}
