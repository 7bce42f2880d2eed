/*
 * Holds the component that survives activity recreation. It creates its retained lifecycle lazily,
 * and on each request builds a new activity component builder that receives itself and the
 * application component.
 */
package com.alvorio.dailyhoroscope;

public final class ActivityRetainedComponentImpl extends BaseHiltComponent {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl self = this;

  public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // DoubleCheck memoizes the provider. The first getActivityRetainedLifecycle call creates the
    // RetainedLifecycleImpl, and later calls return that same object.
    this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new LifecycleProvider<>());
  }

  @Override
  public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return this.lifecycleProvider.get();
  }

  @Override
  public final com.alvorio.dailyhoroscope.ActivityComponentBuilder activityComponentBuilder() {
    return new com.alvorio.dailyhoroscope.ActivityComponentBuilder(singletonComponent, self);
  }

  public static final class LifecycleProvider<T> implements javax.inject.Provider<T> {

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
  }
}
