package com.alvorio.dailyhoroscope;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.alvorio.dailyhoroscope.phaseII.viewmodel.CheckoutViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CompatibilityViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CouponViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.HoroscopeViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.LauncherViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.PaytmViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductDetailsViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.SplashViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.YourOrdersViewModel;
import com.google.common.collect.k0;

/**
 * Holds one provider per view model for a single SavedStateHandle scope; every view model built
 * here shares that handle.
 */
public final class ViewModelComponentImpl2 extends BaseActivityRetainedComponent {
    public final SavedStateHandle savedStateHandle;

    public SwitchingProvider<CheckoutViewModel> checkoutViewModel;
    public SwitchingProvider<CompatibilityViewModel> compatibilityViewModel;
    public SwitchingProvider<CouponViewModel> couponViewModel;
    public SwitchingProvider<HoroscopeViewModel> horoscopeViewModel;
    public SwitchingProvider<LauncherViewModel> launcherViewModel;
    public SwitchingProvider<PaytmViewModel> paytmViewModel;
    public SwitchingProvider<ProductCartViewModel> productCartViewModel;
    public SwitchingProvider<ProductDetailsViewModel> productDetailsViewModel;
    public SwitchingProvider<ReportChildViewModel> reportChildViewModel;
    public SwitchingProvider<ReportViewModel> reportViewModel;
    public SwitchingProvider<SplashViewModel> splashViewModel;
    public SwitchingProvider<UserViewModel> userViewModel;
    public SwitchingProvider<YourOrdersViewModel> yourOrdersViewModel;

    /**
     * One provider class serves all thirteen view models, choosing what to build by viewModelId
     * rather than using a class per type.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final ViewModelComponentImpl2 activityRetainedComponent;

        public final SingletonComponentImpl singletonComponent;

        /**
         * Must match a case in get(); the ids 0 to 12 are assigned in the outer constructor and
         * any other value throws.
         */
        public final int viewModelId;

        public SwitchingProvider(SingletonComponentImpl singletonComponent,
                          ViewModelComponentImpl2 activityRetainedComponent,
                          int viewModelId) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.viewModelId = viewModelId;
        }

        /**
         * The cast is unchecked because the id, not T, decides the type; pairing an id with the
         * wrong field type fails only when the caller uses the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (viewModelId) {
                case 0: {
                    Context context = singletonComponent.applicationContextModule.a;
                    // Called on the application context before every construction, in each case
                    // alike.
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new CheckoutViewModel(context, singletonComponent.checkoutRepositoryProvider.get(), singletonComponent.authRepositoryProvider.get());
                }

                case 1: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new CompatibilityViewModel(context);
                }

                case 2: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new CouponViewModel(context, singletonComponent.checkoutRepositoryProvider.get());
                }

                case 3: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new HoroscopeViewModel(context);
                }

                case 4: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new LauncherViewModel(context);
                }

                case 5: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new PaytmViewModel(context, singletonComponent.authRepositoryProvider.get());
                }

                case 6: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new ProductCartViewModel(context, singletonComponent.authRepositoryProvider.get(), singletonComponent.checkoutRepositoryProvider.get());
                }

                case 7: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    // Only this view model receives the SavedStateHandle, so it alone sees the
                    // saved state of this scope.
                    return (T) new ProductDetailsViewModel(context, singletonComponent.checkoutRepositoryProvider.get(), activityRetainedComponent.savedStateHandle);
                }

                case 8: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new ReportChildViewModel(context, singletonComponent.reportsRepositoryProvider.get(), singletonComponent.checkoutRepositoryProvider.get());
                }

                case 9: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new ReportViewModel(context, singletonComponent.checkoutRepositoryProvider.get());
                }

                case 10: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new SplashViewModel(context);
                }

                case 11: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new UserViewModel(context);
                }

                case 12: {
                    Context context = singletonComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new YourOrdersViewModel(context, singletonComponent.authRepositoryProvider.get(), singletonComponent.checkoutRepositoryProvider.get());
                }

                // Reached only if an id outside 0 to 12 is passed, which the constructor never
                // does.
                default:
                    throw new AssertionError(viewModelId);
            }
        }
    }

    /**
     * The activityRetainedComponent argument is not stored; only the singleton component and the
     * handle are kept.
     */
    public ViewModelComponentImpl2(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            SavedStateHandle savedStateHandleParam) {
        this.savedStateHandle = savedStateHandleParam;
        // Ids here must line up with the cases in SwitchingProvider.get(): changing one without
        // the other builds the wrong class under this field.
        checkoutViewModel = new SwitchingProvider<>(singletonComponent, this, 0);
        compatibilityViewModel = new SwitchingProvider<>(singletonComponent, this, 1);
        this.couponViewModel = new SwitchingProvider<>(singletonComponent, this, 2);
        horoscopeViewModel = new SwitchingProvider<>(singletonComponent, this, 3);
        launcherViewModel = new SwitchingProvider<>(singletonComponent, this, 4);
        paytmViewModel = new SwitchingProvider<>(singletonComponent, this, 5);
        productCartViewModel = new SwitchingProvider<>(singletonComponent, this, 6);
        productDetailsViewModel = new SwitchingProvider<>(singletonComponent, this, 7);
        reportChildViewModel = new SwitchingProvider<>(singletonComponent, this, 8);
        reportViewModel = new SwitchingProvider<>(singletonComponent, this, 9);
        splashViewModel = new SwitchingProvider<>(singletonComponent, this, 10);
        userViewModel = new SwitchingProvider<>(singletonComponent, this, 11);
        yourOrdersViewModel = new SwitchingProvider<>(singletonComponent, this, 12);
    }

    /**
     * Builds a map from fully qualified view model class name to its provider, so lookup by class
     * name finds the right factory.
     */
    @Override
    public final k0 a() {
        // 13 is the number of entries added below; keep it in step when adding or removing a view
        // model.
        com.google.common.collect.f.a(13, "expectedSize");
        com.google.common.collect.s.a builder = new com.google.common.collect.s.a<>(13);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.CheckoutViewModel", checkoutViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.CompatibilityViewModel", compatibilityViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.CouponViewModel", couponViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.HoroscopeViewModel", horoscopeViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.LauncherViewModel", launcherViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.PaytmViewModel", paytmViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel", productCartViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductDetailsViewModel", productDetailsViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel", reportChildViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel", reportViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.SplashViewModel", splashViewModel);
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel", userViewModel);
        // Keys are plain strings, so renaming or moving a view model class without updating its
        // key breaks lookup for it.
        builder.b("com.alvorio.dailyhoroscope.phaseII.viewmodel.YourOrdersViewModel", yourOrdersViewModel);
        return builder.a(true);
    }

}
