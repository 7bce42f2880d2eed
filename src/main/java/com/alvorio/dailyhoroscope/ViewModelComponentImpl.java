package com.alvorio.dailyhoroscope;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.internal.Preconditions;

/**
 * Builds the fragment component of one fragment of the activity; only the activity component is
 * kept, the other two arguments are accepted but not stored.
 */
public final class ViewModelComponentImpl implements
    dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final ActivityComponentImpl activityComponent;

  private Fragment fragment;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public ViewModelComponentImpl fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(activityComponent, fragment);
  }
}
