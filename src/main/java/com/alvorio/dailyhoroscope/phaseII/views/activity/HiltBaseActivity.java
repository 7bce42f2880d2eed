/*
 * A base activity that lets Hilt supply its component and its ViewModel factory. The constructor
 * registers an ActivityInjectListener before any context exists, so injection can run once one is
 * available. generatedComponent lazily builds one ActivityComponentManager per activity, and the
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

public abstract class HiltBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    // Guards the lazy creation of componentManager.
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built manager, and the second check under the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
