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

  public androidx.lifecycle.SavedStateHandle savedStateHandle;

  @Override
  public ViewModelComponentBuilderImpl savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilderImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelComponentImpl2 build() {
    return new ViewModelComponentImpl2(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
