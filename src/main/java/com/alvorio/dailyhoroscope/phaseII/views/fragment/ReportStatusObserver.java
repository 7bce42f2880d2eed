/*
 * Acts on each status of the reports load for the parent report screen, hiding the shared progress
 * bar for every status. On the first status, if the fragment still has a view and the static
 * binding exists, it shows the tabs and pager and starts the count observer chain. It then reads
 * three cached JSON strings from shared preferences, posts a product count for each to the view
 * model and tracks the tab screen. On the second status it calls StaticMethods.retry.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.databinding.ProgressTabPagerBinding;
import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import org.json.JSONObject;

public final class ReportStatusObserver implements Observer {
    public final ParentReportFragment fragment;

    public ReportStatusObserver(ParentReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource<? extends Object> resource = (Resource) obj;
        View view = null;
        ProgressTabPagerBinding progressTabPagerBinding = ParentReportFragment.parentBinding;
        // Hidden before the switch so the spinner goes away for every status, including ones the
        // switch ignores.
        View view2 = progressTabPagerBinding != null ? progressTabPagerBinding.progressBar : null;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        Status status = resource.getStatus();
        ParentReportFragment fragment = this.fragment;
        switch (status.ordinal()) {
            case 0:
                // A fragment with no view, or a missing binding, skips everything below, including
                // the counts and the tracking.
                if (fragment.getView() != null) {
                    ProgressTabPagerBinding binding = ParentReportFragment.parentBinding;
                    if (binding == null) {
                        break;
                    }
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    // If a preference below is missing or cannot be parsed, its count is never
                    // posted. Unless that LiveData already holds a value, the chain
                    // ReportCountObserver, TransitCountObserver, TabSetupObserver stops there and
                    // no pager adapter is set.
                    fragment.getReportViewModel().getReportsCount().observe(fragment.getViewLifecycleOwner(), new ReportCountObserver(fragment));
                    // Count the stored products of each report type
                    ReportViewModel model = fragment.getReportViewModel();
                    model.getClass();
                    try {
                        String fromSharedPreference = SharedPreferenceMethods.getFromSharedPreference(model.getContext(),
                                "reportsJsonData");
                        if (fromSharedPreference != null) {
                            JSONObject products = new JSONObject(fromSharedPreference).optJSONObject("products");
                            // optJSONObject yields null when "products" is absent or not an
                            // object, and the count then falls back to the top-level keys.
                            // Example: {"products":{"a":1,"b":2}} posts 2, and {"x":1,"y":2,"z":3}
                            // posts 3.
                            int length = (products == null ? new JSONObject(fromSharedPreference) : products).length();
                            // postValue queues the update for the main thread instead of setting
                            // it immediately.
                            model.getReportsCount().postValue(length);
                        }
                    } catch (Exception e) {
                        // A parse error is only printed, and the remaining two blocks still run.
                        e.printStackTrace();
                    }
                    ReportViewModel model1 = fragment.getReportViewModel();
                    model1.getClass();
                    try {
                        String fromSharedPreference = SharedPreferenceMethods.getFromSharedPreference(model1.getContext(),
                                "transitJsonData");
                        if (fromSharedPreference != null) {
                            JSONObject products = new JSONObject(fromSharedPreference).optJSONObject("products");
                            int length = (products == null ? new JSONObject(fromSharedPreference) : products).length();
                            model1.getTransitCount().postValue(length);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ReportViewModel model2 = fragment.getReportViewModel();
                    model2.getClass();
                    try {
                        String fromSharedPreference = SharedPreferenceMethods.getFromSharedPreference(model2.getContext(),
                                "comboJsonData");
                        if (fromSharedPreference != null) {
                            JSONObject products = new JSONObject(fromSharedPreference).optJSONObject("products");
                            int length = (products == null ? new JSONObject(fromSharedPreference) : products).length();
                            // The combo data feeds the money-saver count, which reaches
                            // TabSetupObserver as the adapter's third count.
                            model2.getMoneySaverCount().postValue(length);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not any count was posted.
                    fragment.trackTabScreen();
                }
                break;
            case 1: {
                // Uses the fragment's stored context field rather than getContext(). If no
                // launcher activity is held, retry receives a null view.
                Context context = fragment.context;
                LauncherActivity holder = LauncherActivity.holder.getActivity();
                if (holder != null) {
                    view = holder.getUserTitleView();
                }
                StaticMethods.retry(context, view);
                break;
            }
            default:
                break;
        }
    }
}
