package com.alvorio.dailyhoroscope;

/**
 * Holds the parent components needed to build an activity component.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  public android.app.Activity activity;

  @Override
  public ActivityComponentBuilder activity(android.app.Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
  }
}
