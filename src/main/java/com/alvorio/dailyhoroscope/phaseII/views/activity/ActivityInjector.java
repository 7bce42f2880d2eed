package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * The per-screen injectors of the screens with injected fields, joined for the activity component.
 */
public interface ActivityInjector extends ChangeLanguageActivityInjector, ProductDetailsInjector, ComboProductDetailsInjector,
        ShippingDetailsActivityInjector, CheckoutActivityInjector {

}
