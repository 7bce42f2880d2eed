package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

/**
 * Base activity that builds the injection component lazily for the profile screen.
 */
public abstract class ManagedComponentActivity extends BaseActivity implements dagger.hilt.internal.b {
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ManagedComponentActivity() {
        addOnContextAvailableListener(new ChooseProfileContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.b
    public final Object o() {
        // Double-checked locking on a volatile field so one component manager is created even with
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a(this);
                }
            }
        }
        return this.componentManager.o();
    }
}
