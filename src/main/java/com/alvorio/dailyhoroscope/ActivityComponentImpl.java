/*
 * Performs field injection for the app's activities and hands out the factories that create view
 * models and fragment components. Each inject method sets adapter fields to new objects and
 * repository fields to the application component's repositories. So every screen gets its own
 * adapters but shares the same payment and checkout repository instances. The view model factory
 * and the fragment component builder are made fresh on every call from the two parents this
 * component was created with. The fragment builder also receives this component as its parent.
 */
package com.alvorio.dailyhoroscope;

import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChangeLanguageActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CheckoutActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ComboProductDetails;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ProductDetails;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ShippingDetailsActivity;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.LanguageAdapter;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.PaymentOptionAdapter;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.PaymentOptionAdapter2;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.ProductSetAdapter;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.ReviewAdapter;
import com.alvorio.dailyhoroscope.phaseII.views.adapter.productdetails.VideoAdapter;
import com.google.common.collect.ImmutableSet;

public final class ActivityComponentImpl extends BaseActivityComponent
    implements dagger.hilt.android.components.ActivityComponent {
  public final SingletonComponentImpl singletonComponent;

  /**
   * Same object as this. It is passed to child builders as their activity-level parent.
   */
  public final ActivityComponentImpl self = this;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fully qualified names of the view model classes that Hilt creates through a view model
    // component from the builder passed below. Each entry must equal its class name exactly to be
    // matched. ImmutableSet.of takes six fixed arguments and then an array, which is why the
    // thirteen names are split this way.
    ImmutableSet<String> viewModelKeys = ImmutableSet.of("com.alvorio.dailyhoroscope.phaseII.viewmodel.CheckoutViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.CompatibilityViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.CouponViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.HoroscopeViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.LauncherViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.PaytmViewModel",
        new String[]{"com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductCartViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.ProductDetailsViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.SplashViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel",
        "com.alvorio.dailyhoroscope.phaseII.viewmodel.YourOrdersViewModel"});
    // A new ViewModelComponentBuilderImpl is made on every call. It shares this component's
    // application and retained parents, not this activity component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, new com.alvorio.dailyhoroscope.ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
  }

  /**
   * Empty inject methods like this one set nothing on their activity.
   */
  @Override
  public final void injectActivityB() {
  }

  @Override
  public final void injectActivityC() {
  }

  @Override
  public final void injectActivityD() {
  }

  @Override
  public final void injectActivityE() {
  }

  @Override
  public final void injectActivityF() {
  }

  @Override
  public final void injectChangeLanguageActivity(ChangeLanguageActivity instance) {
    // Each injection makes a new LanguageAdapter, so two ChangeLanguageActivity instances never
    // share one.
    instance.languageAdapter = new LanguageAdapter();
  }

  @Override
  public final void injectActivityH() {
  }

  @Override
  public final void injectActivityI() {
  }

  @Override
  public final void injectActivityJ() {
  }

  @Override
  public final void injectActivityK() {
  }

  @Override
  public final void injectProductDetails(ProductDetails instance) {
    instance.productImagesAdapter = new VideoAdapter();
    instance.relatedProductsAdapter = new ReviewAdapter();
  }

  @Override
  public final void injectCartActivity(CartActivity instance) {
    new PaymentOptionAdapter();
    instance.paymentAdapter2 = new PaymentOptionAdapter2();
    // These providers are DoubleCheck-wrapped in the application component. So this screen gets
    // the same payment and checkout repository objects as CheckoutActivity, and the same checkout
    // repository as ShippingDetailsActivity.
    instance.paymentRepository = singletonComponent.paymentRepositoryProvider.get();
    instance.checkoutRepository = singletonComponent.checkoutRepositoryProvider.get();
  }

  @Override
  public final void injectComboProductDetails(ComboProductDetails instance) {
    // Three new adapters per injection. ProductDetails also uses VideoAdapter and ReviewAdapter,
    // but each screen gets its own instances.
    instance.productAdapter = new ProductSetAdapter();
    instance.bannerAdapter = new VideoAdapter();
    instance.reviewAdapter = new ReviewAdapter();
  }

  @Override
  public final void injectShippingDetailsActivity(ShippingDetailsActivity instance) {
    instance.checkoutRepository = singletonComponent.checkoutRepositoryProvider.get();
  }

  @Override
  public final void injectActivityP() {
  }

  @Override
  public final void injectActivityQ() {
  }

  @Override
  public final void injectActivityR() {
  }

  @Override
  public final void injectCheckoutActivity(CheckoutActivity instance) {
    // Only the adapter is new here; the two repositories are the same objects CartActivity
    // receives.
    instance.paymentAdapter = new PaymentOptionAdapter();
    instance.paymentRepository = singletonComponent.paymentRepositoryProvider.get();
    instance.checkoutRepository = singletonComponent.checkoutRepositoryProvider.get();
  }

  // The screens' context listeners reach the injections above under these names.
  @Override
  public final void onCartReady(CartActivity activity) {
    // Delegates to injectCartActivity. Calling both on one activity therefore replaces its adapter
    // and reassigns the same repositories.
    injectCartActivity(activity);
  }

  @Override
  public final void onProductDetailsLoaded(ProductDetails activity) {
    injectProductDetails(activity);
  }

  @Override
  public final void onProductSelected(ComboProductDetails activity) {
    injectComboProductDetails(activity);
  }

  // Screens with no injected fields: their hooks have nothing to do.
  @Override
  public final void injectRewardPointActivity() {
  }

  @Override
  public final void injectSettingsActivity() {
  }

  @Override
  public final void injectChooseCompatabilityProfileActivity() {
  }

  @Override
  public final void injectUserEdit() {
  }

  @Override
  public final void injectLogin() {
  }

  @Override
  public final void injectUserAdd() {
  }

  @Override
  public final void onComplete() {
  }

  @Override
  public final void refresh() {
  }

  @Override
  public final void refresh2() {
  }

  @Override
  public final void onAction() {
  }

  @Override
  public final void onContentReady() {
  }

  @Override
  public final void dismiss() {
  }

  @Override
  public final void inject() {
  }

  @Override
  public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // Returns a new fragment component builder on each call. ViewModelComponentImpl implements
    // FragmentComponentBuilder and keeps this activity component as its parent.
    return createViewModelComponent();
  }

  @Override
  public final com.alvorio.dailyhoroscope.ViewModelComponentImpl createViewModelComponent() {
    return new com.alvorio.dailyhoroscope.ViewModelComponentImpl(singletonComponent, activityRetainedComponent, self);
  }
}
