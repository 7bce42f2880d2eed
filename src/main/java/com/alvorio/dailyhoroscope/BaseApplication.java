/*
 * Application base that owns the Hilt singleton component and injects the application once, before
 * the framework's onCreate runs.
 */
package com.alvorio.dailyhoroscope;

public abstract class BaseApplication extends androidx.multidex.MultiDexApplication
    implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * The supplier builds a SingletonComponentImpl from a fresh AppModule and this application's
   * context module; Hilt's manager calls it when the component is first requested and then keeps
   * the result.
   */
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return new SingletonComponentImpl(new com.alvorio.dailyhoroscope.phaseII.di.module.AppModule(),
              new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The injected flag makes any repeated onCreate call skip injection, so inject() runs at most
    // once per instance.
    if (!injected) {
      injected = true;
      AppInjector injector = (AppInjector) generatedComponent();
      MyApplication application = (MyApplication) this;
      injector.inject();
    }
    super.onCreate();
  }
}
