/*
 * Provides the component plumbing for the combo product screen. componentManager() creates one
 * ActivityComponentManager on first use, under a lock, and generatedComponent() returns the
 * component that this manager builds. View models come from the Hilt activity factory, which is
 * layered over the activity's default factory. A ComboContextListener registered in the
 * constructor runs once the activity has a context.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the combo product screen: builds its component lazily and injects the screen's adapters
 * once a context exists (ComboContextListener).
 */
public abstract class ComboProductDetailsBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager another thread
     * has fully built.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards creation of componentManager, so at most one manager is created even when threads
     * race on the first call.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComboProductDetailsBaseActivity() {
        // Registered in the constructor so injection happens before onCreate reads injected fields.
        addOnContextAvailableListener(new ComboContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates view models that need injected dependencies and passes every
        // other request to the default factory from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the fast path skips the lock once a manager exists, and the
        // second check inside the lock stops a thread that waited from building a second manager.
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
        // Every call goes through the same cached manager, so callers always receive that
        // manager's component.
        return componentManager().generatedComponent();
    }
}
