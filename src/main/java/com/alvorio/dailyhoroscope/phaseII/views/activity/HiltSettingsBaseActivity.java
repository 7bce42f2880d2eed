/*
 * Abstract base for the settings activity, which gets its dependencies from a Hilt activity
 * component. The constructor registers SettingsContextListener. That listener calls
 * generatedComponent, which builds one ActivityComponentManager on first call and returns its
 * component from then on.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class HiltSettingsBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so a thread passing the unlocked null check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * SettingsContextListener reads and sets this flag, and skips injection once it is true.
     */
    public boolean injected;
    public HiltSettingsBaseActivity() {
        Object obj = new Object();
        this.lock = obj;
        this.injected = false;
        // Registering here ensures the listener exists before onCreate makes the context
        // available.
        addOnContextAvailableListener(new SettingsContextListener(this));
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models scoped to this activity can be built by
        // Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The null test is repeated inside the lock so a manager created meanwhile by another
        // thread is kept, not replaced.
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
