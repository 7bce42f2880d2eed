/*
 * Collects the SavedStateHandle and ViewModelLifecycle for one view model and builds its
 * component. The result is a ViewModelComponentImpl2 tied to the application and retained
 * components given at construction.
 */
package com.alvorio.dailyhoroscope;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

/**
 * Carries the parents that a view model component is built from, and builds it for one
 * SavedStateHandle.
 */
public final class ViewModelComponentBuilderImpl implements
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Null until savedStateHandle is called. A builder can be reused, and each build gets the latest
   * handle.
   */
  private SavedStateHandle savedStateHandle;

  private ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
    // A null argument throws NullPointerException here, and the same holds for viewModelLifecycle.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Both setters must be called before build, in any order. If either was not called, this
    // throws IllegalStateException.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl2(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
