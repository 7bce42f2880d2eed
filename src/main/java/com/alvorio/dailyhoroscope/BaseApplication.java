package com.alvorio.dailyhoroscope;

/**
 * Application base that runs injection once before the framework onCreate continues.
 */
public abstract class BaseApplication extends androidx.multidex.MultiDexApplication
    implements dagger.hilt.internal.b {
  public final dagger.hilt.android.internal.managers.d componentManager =
      new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {
      });

  @Override
  public final Object o() {
    return componentManager.o();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag keeps injection to a single run if onCreate is reached again.
    if (!injected) {
      injected = true;
      AppInjector injector = (AppInjector) o();
      MyApplication application = (MyApplication) this;
      // Runs before super.onCreate() so injected members are set when subclass startup code runs.
      injector.inject();
    }
    super.onCreate();
  }
}
