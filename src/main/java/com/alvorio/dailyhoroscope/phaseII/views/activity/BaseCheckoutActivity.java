/*
 * Uses the same lazy component holder and Hilt view model factory as BaseAppActivity, and adds
 * field injection. The constructor registers a listener that, when the first context becomes
 * available, casts the generated component to CheckoutActivityInjector and injects this activity
 * as a CheckoutActivity. Because of that cast, a subclass other than CheckoutActivity throws
 * ClassCastException at that point.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the checkout screen: builds its component lazily, injects the payment adapter and
 * repositories once a context exists, and takes the screen's clicks.
 */
public abstract class BaseCheckoutActivity extends BaseActivity implements GeneratedComponentManagerHolder, android.view.View.OnClickListener {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so any later call of the context listener does nothing.
     */
    public boolean injected = false;

    public BaseCheckoutActivity() {
        // Registered in the constructor so injection happens before onCreate reads injected fields.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((CheckoutActivityInjector) generatedComponent()).injectCheckoutActivity((CheckoutActivity) this);
            }
        });
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked both outside and inside the lock so that the volatile manager is built only
        // once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
