/*
 * Adds its own Hilt context wrapper, attach check and one-time injection on top of
 * AbstractReportFragment, using fields suffixed 2 so they stay apart from the superclass's.
 * onAttach calls the superclass first, then ensureContextWrapper2 and inject(). inject() casts the
 * generated component to Initializable and calls initialize2().
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltContentFragment extends AbstractReportFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper2;

    public boolean contextCheckDisabled2;

    public boolean injected2 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper2();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper2 = contextWrapper2;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity. With no wrapper yet, it always passes.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper2 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper2)==activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper2();
        inject();
    }

    private void ensureContextWrapper2() {
        if (contextWrapper2 == null) {
            contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper and never re-read, so later getContext calls use
            // the value from the first attach.
            contextCheckDisabled2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Runs at most once per instance because the flag flips first. The instance must be a
        // ReportsChildFragment for the cast to succeed.
        if (!injected2) {
            injected2 = true;
            Initializable fragment = (Initializable) generatedComponent();
            ReportsChildFragment childFragment = (ReportsChildFragment) this;
            fragment.initialize2();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextCheckDisabled2) {
            return null;
        }
        ensureContextWrapper2();
        return contextWrapper2;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Makes a fresh wrapper around the inflater's context on every call rather than reusing
        // contextWrapper2.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
