/*
 * Abstract base for activities whose dependencies come from a Hilt activity component. The
 * constructor registers a context listener. generatedComponent creates one
 * ActivityComponentManager on first call and reuses it afterwards. The view-model factory is
 * wrapped so Hilt can supply view models.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

/**
 * Base activity that builds its dependency component lazily and injects once, through
 * ContextAwareCallback, when a context becomes available.
 */
public abstract class HiltGeneratedBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check sees a manager fully built by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Private monitor for creating the manager, so no outside code can hold it.
     */
    public final Object lock;
    /**
     * Starts false; the registered context listener uses it to decide whether injection still has
     * to run.
     */
    public boolean injected;
    public HiltGeneratedBaseActivity() {
        Object obj = new Object();
        this.lock = obj;
        this.injected = false;
        // Registered in the constructor so the listener is in place before onCreate dispatches the
        // context.
        addOnContextAvailableListener(new ContextAwareCallback(this));
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models for this activity get their dependencies, and other view
        // models fall back to the wrapped default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the second test under the lock stops two threads from each
        // building a manager.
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
