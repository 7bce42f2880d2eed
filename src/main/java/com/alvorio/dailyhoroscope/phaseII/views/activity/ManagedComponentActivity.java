/*
 * Base activity for the compatibility-profile screen that provides Hilt's activity component and
 * view-model factory. Its constructor registers ChooseProfileContextListener, so injection runs
 * once the context becomes available.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class ManagedComponentActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * ChooseProfileContextListener sets this before injecting, which limits injection to at most
     * once per activity instance.
     */
    public boolean injected = false;

    public ManagedComponentActivity() {
        addOnContextAvailableListener(new ChooseProfileContextListener(this));
    }

    /**
     * Wraps the superclass's default factory in Hilt's activity factory, so view models created
     * without an explicit factory go through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Creates the manager lazily. The volatile read skips the lock after the first call, and
        // the inner check stops a racing thread from making a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
