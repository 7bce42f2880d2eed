/*
 * Supplies a fragment with Hilt component plumbing by hand: a context wrapper tied to the
 * fragment, a lazily built FragmentComponentManager, a Hilt ViewModel factory and a wrapped layout
 * inflater. Both onAttach overloads build the wrapper and then call inject(). At most once per
 * instance, inject() casts the generated component to Refreshable and calls refresh().
 * getContext() hands out the wrapper, not the raw host context.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set only alongside contextWrapper, so when it is true a wrapper already exists for
     * getContext to return, even after a detach.
     */
    public boolean contextCheckDisabled;

    /**
     * volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, because generatedComponent() and getContext rely on it.
        ensureContextWrapper();
        inject();
    }

    /**
     * AndroidX's onAttach(Context) calls this overload when the host has an activity, so on a
     * normal attach both overloads run. The wrapper null check and the injected flag make the
     * second pass do nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach resolves to a
        // different activity than the one now attaching. With no wrapper yet, the check always
        // passes.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)==activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), the raw host context, because this class's getContext()
            // calls back into this method and would loop.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the casts. If the component is not Refreshable, or this is not an
     * AbstractReportFragment, the cast throws ClassCastException, and later attaches do not retry.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            Refreshable onlyFemaleDialogFragment = (Refreshable) generatedComponent();
            AbstractReportFragment fragment = (AbstractReportFragment) this;
            onlyFemaleDialogFragment.refresh();
        }
    }

    @Override
    public Context getContext() {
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
