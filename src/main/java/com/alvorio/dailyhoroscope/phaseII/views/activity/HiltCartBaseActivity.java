/*
 * Cart base activity built on the app's BaseActivity with Hilt support. Its constructor registers
 * a CartInjectionListener, which checks and sets the injected flag and hands this activity, cast
 * to CartActivity, to the component from generatedComponent. ViewModel creation goes through
 * Hilt's activity factory, with the inherited factory as its fallback.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class HiltCartBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by CartInjectionListener so onCartReady runs at most once per activity
     * instance.
     */
    public boolean injected = false;

    public HiltCartBaseActivity() {
        addOnContextAvailableListener(new CartInjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
