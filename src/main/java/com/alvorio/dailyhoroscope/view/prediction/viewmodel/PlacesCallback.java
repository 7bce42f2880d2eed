/*
 * Receives the places lookup started by PlacesViewModel.fetchPlaces and publishes the outcome on
 * the view model's placesLiveData. A non-empty list is posted as is, while an empty or missing
 * list is retried once with gdata set. HTTP errors and transport failures post a fallback Places
 * built from fixed values.
 */
package com.alvorio.dailyhoroscope.view.prediction.viewmodel;

import com.alvorio.dailyhoroscope.phaseII.model.Places;
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlacesCallback implements Callback<Places> {
    public final PlacesRequest request;
    public final PlacesViewModel viewModel;

    public PlacesCallback(PlacesRequest request, PlacesViewModel viewModel) {
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call<Places> call, Response<Places> response) {
        boolean successful = response.isSuccessful();
        PlacesViewModel placesViewModel = this.viewModel;
        if (successful) {
            Places places = (Places) response.body();
            Collection<?> list = places != null ? places.getList() : null;
            boolean hasResults = true;
            // A null body and a null or empty list both count as no results.
            if (list == null || list.isEmpty()) {
                hasResults = false;
            }
            if (!hasResults) {
                PlacesRequest placesRequest = this.request;
                // With gdata already true no retry is made and the empty result is posted. For
                // example, a first call with gdata false refetches once, and a second empty answer
                // lands here.
                if (placesRequest.getGdata()) {
                    if (places != null) {
                        places.setError(false);
                    }
                    placesViewModel.placesLiveData.postValue(places);
                    return;
                } else {
                    // No results yet: retry once with gdata enabled
                    placesRequest.setGdata(true);
                    // The same request object is changed and reused, so the caller's PlacesRequest
                    // keeps gdata true afterwards.
                    placesViewModel.fetchPlaces(placesRequest);
                    return;
                }
            }
            placesViewModel.placesLiveData.postValue(places);
            return;
        }
        placesViewModel.placesLiveData.postValue(new Places(true, null, 0, "", 0, 0, false, false, ""));
    }

    @Override
    public final void onFailure(retrofit2.Call<Places> call, Throwable th) {
        th.printStackTrace();
        this.viewModel.placesLiveData.postValue(new Places(true, null, 0, "", 0, 0, false, false, ""));
    }
}
