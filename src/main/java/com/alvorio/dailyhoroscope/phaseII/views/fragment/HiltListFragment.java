/*
 * Gives AbstractReportFragment an extra Hilt context wrapper and one-shot injection, held in
 * fields suffixed 3. After the superclass attach runs, ensureContextWrapper3 builds the wrapper if
 * it is missing. Then inject() casts the generated component to Reloadable and calls reload(),
 * guarded by injected3.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltListFragment extends AbstractReportFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper3;

    public boolean contextCheckDisabled3;

    public boolean injected3 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper3();
        inject();
    }

    /**
     * Final here, so subclasses cannot skip the same-activity check below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper3 = contextWrapper3;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper3 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper3)==activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper3();
        inject();
    }

    private void ensureContextWrapper3() {
        if (contextWrapper3 == null) {
            // super.getContext() is the superclass's context, not this override, which avoids a
            // loop through getContext and back here.
            contextWrapper3 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckDisabled3  = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected3) {
            injected3 = true;
            // Both onAttach overloads may reach this during one attach, and injected3 lets only
            // the first call reload. The instance must be a ReportChildFragment, or the cast
            // throws.
            Reloadable fragment = (Reloadable) generatedComponent();
            ReportChildFragment listFragment = (ReportChildFragment) this;
            fragment.reload();
        }
    }

    @Override
    public final Context getContext() {
        // When detached with the flag false, this returns null. When detached with the flag true,
        // it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !contextCheckDisabled3) {
            return null;
        }
        ensureContextWrapper3();
        return contextWrapper3;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
