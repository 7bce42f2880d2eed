/*
 * Abstract base for the shipping details activity, which gets its dependencies from a Hilt
 * activity component. The constructor registers ShippingContextListener. When the context appears,
 * that listener injects through generatedComponent, which lazily creates one
 * ActivityComponentManager and reuses it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class HiltShippingBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the check outside the lock cannot see a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * ShippingContextListener reads and sets this flag, and injects only while it is still false.
     */
    public boolean injected;
    public HiltShippingBaseActivity() {
        Object obj = new Object();
        this.lock = obj;
        this.injected = false;
        // Added in the constructor so the callback is registered before onCreate dispatches the
        // context.
        addOnContextAvailableListener(new ShippingContextListener(this));
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-provided view models for this activity receive
        // their dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The second null check under the lock keeps a single manager even if two threads race
        // here.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
