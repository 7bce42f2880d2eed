package com.alvorio.dailyhoroscope;

/**
 * Keeps only the activity component; the other two arguments are accepted but not stored.
 */
public final class ViewModelComponentImpl {
  public final ActivityComponentImpl activityComponent;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.activityComponent = activityComponent;
  }

}
