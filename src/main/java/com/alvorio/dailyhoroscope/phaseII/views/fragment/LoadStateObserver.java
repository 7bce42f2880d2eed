/*
 * Reacts to a Resource's status for the report list. On the first status it hides the error
 * layout, has the fragment observe reports and stops the refresh spinner. On the second status it
 * stops the spinner, shows the error layout and calls StaticMethods.retry with the launcher's user
 * title view. Any other status changes nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

public final class LoadStateObserver implements Observer {
    public final ReportsChildFragment fragment;

    public LoadStateObserver(ReportsChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource<? extends Object> resource = (Resource) obj;
        ReportsChildFragment.Companion.getClass();
        Status status = resource.getStatus();
        // Cases follow the declaration order of the Status constants, so reordering those
        // constants changes which branch runs.
        switch (status.ordinal()) {
            case 0:
                this.fragment.reportListBinding.errorLayout.setVisibility(View.GONE);
                this.fragment.observeReports();
                this.fragment.reportListBinding.swipeRefreshLayout.setRefreshing(false);
                break;
            case 1:
                this.fragment.reportListBinding.swipeRefreshLayout.setRefreshing(false);
                this.fragment.reportListBinding.errorLayout.setVisibility(View.VISIBLE);
                StaticMethods.retry(this.fragment.getContext(), LauncherActivity.holder.getActivity().getUserTitleView());
                break;
            default:
                break;
        }
    }
}
