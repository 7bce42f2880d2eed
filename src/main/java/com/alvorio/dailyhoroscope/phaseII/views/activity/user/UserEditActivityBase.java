/*
 * Base for the user-edit activity that wires up Hilt injection. The constructor registers a
 * UserEditContextListener, which injects once a context exists. generatedComponent supplies the
 * component that listener casts to UserEditInjector. View models made through the default factory
 * go through Hilt's activity factory, which wraps the superclass factory.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class UserEditActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
    public boolean injected;
    public final Object componentLock = new Object();

    public UserEditActivityBase() {
        injected = false;
        addOnContextAvailableListener(new UserEditContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The field is volatile so the unlocked first check sees a manager published by another
        // thread. The second check under componentLock ensures only one manager is ever created.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
