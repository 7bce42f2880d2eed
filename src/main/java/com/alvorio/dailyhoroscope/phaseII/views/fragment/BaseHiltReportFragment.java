/*
 * Gives report fragments the same Hilt plumbing as BaseHiltFragment: a lazily created context
 * wrapper, a lazily built FragmentComponentManager, a Hilt ViewModel factory and a wrapped
 * inflater. Injection is written inline in both onAttach overloads. At most once per instance, it
 * casts the generated component to ReportReadyListener and calls onReportsReady().
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltReportFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextCheckDisabled;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads. AndroidX's onAttach(Context) also calls
     * onAttach(Activity) when an activity hosts the fragment, and this flag keeps onReportsReady()
     * to a single call.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The component must implement ReportReadyListener and this must be a
        // ParentReportFragment. If either cast fails, it throws after injected is already true, so
        // nothing retries it.
        if (!injected) {
            injected = true;
            ReportReadyListener listener = (ReportReadyListener) generatedComponent();
            ParentReportFragment fragment = (ParentReportFragment) this;
            listener.onReportsReady();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A first attach has no wrapper yet and passes. A repeat attach passes only if the stored
        // wrapper maps back to this same activity; otherwise IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)==activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ReportReadyListener listener = (ReportReadyListener) generatedComponent();
            ParentReportFragment fragment = (ParentReportFragment) this;
            listener.onReportsReady();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null while detached unless the fix flag was read as disabled. In that case the stale
     * wrapper from the earlier attach comes back, because the flag is only ever set together with
     * the wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextCheckDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the volatile field is set, the unlocked read skips the
        // lock, and the locked re-check stops a thread that waited from building a second manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
