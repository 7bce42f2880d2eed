/*
 * Base activity that builds its Hilt activity component lazily and sends default ViewModel
 * creation through Hilt's factory. The constructor registers a listener that injects once a
 * context is available, and that listener calls generatedComponent, which builds the component
 * manager on first use.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by the context listener before injecting, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new SplashContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock and checked again
        // inside it, so concurrent first calls create a single manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
