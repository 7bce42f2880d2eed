/*
 * Holds the application-wide objects of the dependency graph: the two modules it was built with
 * and four repository providers. Each provider is a DoubleCheck around a SwitchingProvider with a
 * fixed id. The first get constructs the repository through the switch, and every later get
 * returns that same object. The activity component reads the payment and checkout providers from
 * here. This object also creates the retained component builder and a service component builder,
 * each pointing back at itself.
 */
package com.alvorio.dailyhoroscope;

import android.content.Context;

import com.alvorio.dailyhoroscope.phaseII.di.module.AppModule;
import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepository;
import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportsRepository;
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportsRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository;
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.PaymentRepository;
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.PaymentRepositoryImpl;
import com.google.common.collect.ImmutableSet;

public final class SingletonComponentImpl extends BaseInjectableActivity {
  public final AppModule appModule;

  public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

  /**
   * Same object as this. It is handed to child builders as their application-level parent.
   */
  public final SingletonComponentImpl self = this;

  public javax.inject.Provider<PaymentRepository> paymentRepositoryProvider;

  public javax.inject.Provider<CheckoutRepository> checkoutRepositoryProvider;

  public javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public javax.inject.Provider<ReportsRepository> reportsRepositoryProvider;

  public SingletonComponentImpl(AppModule appModule,
      dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
    this.appModule = appModule;
    this.applicationContextModule = applicationContextModule;
    // Runs after both module fields are set. The SwitchingProviders read applicationContextModule
    // only when get is first called, not here.
    initialize(appModule, applicationContextModule);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule,
      final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
    // Ids 0 to 3 must match the cases in SwitchingProvider.get. An id without a case throws
    // AssertionError on the first get.
    this.paymentRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    this.checkoutRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    this.authRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    this.reportsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 3));
  }

  @Override
  public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public final void inject() {
  }

  /** What Hilt's retained component manager asks the application component for. */
  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on each call, parented to this component.
    return new ActivityRetainedComponentBuilderImpl(self);
  }

  public final ServiceComponentBuilder getServiceComponentBuilder() {
    return new ServiceComponentBuilder(self);
  }

  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    /**
     * Selects which repository get builds; fixed at construction.
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    /**
     * Not memoized by itself: each call builds a new repository, and the DoubleCheck wrapper makes
     * it run once per provider. The cast to T is unchecked, so a provider declared with a type
     * other than its id's repository fails with ClassCastException at the caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Each context is checked for null before use, in the same way for every repository, including
      // AuthRepositoryImpl, which takes no context.
      switch (id) {
        case 0: { // com.alvorio.dailyhoroscope.phaseII.di.repository.payment.PaymentRepository
          // The context is read from applicationContextModule at call time. A null context throws
          // NullPointerException from checkNotNullFromProvides before any repository is built.
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
          dagger.internal.Preconditions.checkNotNullFromProvides(context);
          return (T) new PaymentRepositoryImpl(context);
        }

        case 1: { // com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
          dagger.internal.Preconditions.checkNotNullFromProvides(context);
          return (T) new CheckoutRepositoryImpl(context);
        }

        case 2: // com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepository
          dagger.internal.Preconditions.checkNotNullFromProvides(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
          return (T) new AuthRepositoryImpl();

        case 3: { // com.alvorio.dailyhoroscope.phaseII.di.repository.ReportsRepository
          Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
          dagger.internal.Preconditions.checkNotNullFromProvides(context);
          return (T) new ReportsRepositoryImpl(context);
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
