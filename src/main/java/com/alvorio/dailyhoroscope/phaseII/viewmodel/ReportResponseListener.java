/*
 * Handles the reply to a report request. On success it splits the JSON into three preference
 * entries (single, transit and combos) and has UpsellingProductsPresenter set up the upselling
 * combos. It then marks the product version as checked, posts SUCCESS to the view model's result
 * LiveData and tells the view model its reports are loaded. A network error, or any exception
 * while parsing or saving, posts an ERROR resource carrying the error's text instead.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import android.content.Context;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.view.helper.UpsellingProductsPresenter;

import org.json.JSONObject;

public final class ReportResponseListener implements VolleyDataListener {
    public final ReportViewModel viewModel;

    public ReportResponseListener(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void OnErrorReturned(VolleyError volleyError) {
        volleyError.printStackTrace();
        viewModel.resultLiveData.postValue(new Resource<>(Status.ERROR, null, volleyError.toString()));
    }

    @Override
    public void OnServerDataCompleted(String data) {
        try {
            JSONObject response = new JSONObject(data);
            Context context = viewModel.getContext();
            // getString throws if a key is missing. If "transit" is absent, for example, "single"
            // is already saved when the catch posts ERROR.
            SharedPreferenceMethods.setToSharedPreference(viewModel.getContext(), "reportsJsonData", response.getString("single"));
            SharedPreferenceMethods.setToSharedPreference(context, "transitJsonData", response.getString("transit"));
            SharedPreferenceMethods.setToSharedPreference(context, "comboJsonData", response.getString("combos"));
            UpsellingProductsPresenter upsellingProductsPresenter = new UpsellingProductsPresenter(viewModel.getContext());
            upsellingProductsPresenter.setUpUpsellingCombo();
            // Copies the current "api_all_product_version" value into
            // "api_all_product_version_check", so the check key matches the version in force when
            // these lists were saved.
            SharedPreferenceMethods.setToSharedPreference(viewModel.getContext(), "api_all_product_version_check", SharedPreferenceMethods.getFromSharedPreference(viewModel.getContext(), "api_all_product_version"));
            // The success resource carries the raw response string, not the parsed JSON.
            viewModel.resultLiveData.postValue(new Resource<>(Status.SUCCESS, data, null));
            viewModel.onReportsLoaded();

        } catch (Exception e) {
            viewModel.resultLiveData.postValue(new Resource<>(Status.ERROR, null, e.toString()));

        }
    }
}
