/*
 * Wires Hilt dependency injection into an activity. The constructor registers an InjectionListener
 * so injection runs as soon as a context exists. The ActivityComponentManager is built on its
 * first request, and default ViewModel creation goes through Hilt's factory.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class GeneratedComponentActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until generatedComponent is first called; after that it is created at most once.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock for the double-checked creation in generatedComponent(); componentManager is volatile so other threads
     * see it fully built.
     */
    public final Object componentLock = new Object();
    /**
     * Set by InjectionListener so that injection happens only once per instance.
     */
    public boolean injected = false;

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, so ViewModels that Hilt does not manage are
        // still created the usual way.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check, inside the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
