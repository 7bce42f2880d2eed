/*
 * Layers a second Hilt context wrapper, attach check and one-shot injection over
 * AbstractReportFragment, with numbered fields kept apart from the superclass's state. Each
 * onAttach runs the superclass version first, then builds this class's wrapper and calls inject().
 * At most once, inject() casts the generated component to ContentLoadable and calls loadContent().
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltChartFragment extends AbstractReportFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper7;

    public boolean contextCheckDisabled4;

    public boolean injected7 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper4();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper7 = contextWrapper7;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper7 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper7)==activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper4();
        inject();
    }

    /**
     * Builds on super.getContext(), which is AbstractReportFragment's version, not this override,
     * which would recurse back here.
     */
    private void ensureContextWrapper4() {
        if (contextWrapper7 == null) {
            contextWrapper7 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckDisabled4 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected7) {
            injected7 = true;
            ContentLoadable fragment = (ContentLoadable) generatedComponent();
            TransitReportFragment chartFragment = (TransitReportFragment) this;
            fragment.loadContent();
        }
    }

    /**
     * Hands out this class's wrapper instead of the superclass's context. Returns null when
     * super.getContext() is null and contextCheckDisabled4 is false.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextCheckDisabled4) {
            return null;
        }
        ensureContextWrapper4();
        return contextWrapper7;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
