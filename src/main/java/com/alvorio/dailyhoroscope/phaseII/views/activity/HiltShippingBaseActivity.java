package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

/**
 * Base for ShippingDetailsActivity: lazy component and single injection via
 * ShippingContextListener.
 */
public abstract class HiltShippingBaseActivity extends BaseActivity implements dagger.hilt.internal.b {
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object lock;
    public boolean injected;
    public HiltShippingBaseActivity() {
        Object obj = new Object();
        this.lock = obj;
        this.injected = false;
        // Registered in the constructor so injection runs before the subclass's onCreate.
        addOnContextAvailableListener(new ShippingContextListener(this));
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }
    @Override // dagger.hilt.internal.b
    public final Object o() {
        // Double-checked locking on a volatile field creates one component manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a(this);
                }
            }
        }
        return this.componentManager.o();
    }
}
