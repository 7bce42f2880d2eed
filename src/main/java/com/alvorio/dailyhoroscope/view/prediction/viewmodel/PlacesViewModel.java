/*
 * Holds the places result for the UI and starts the lookup that fills it. fetchPlaces builds an
 * OkHttp client that logs full request and response bodies, wraps it in a Retrofit instance with a
 * Gson converter, and enqueues the PlacesApi call. PlacesCallback then writes the outcome into
 * placesLiveData, and may call fetchPlaces again for its single retry.
 */
package com.alvorio.dailyhoroscope.view.prediction.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alvorio.dailyhoroscope.phaseII.model.Places;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.PlacesApi;
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class PlacesViewModel extends AndroidViewModel {
    /**
     * PlacesCallback writes this with postValue, which may be called from any thread; observers
     * may see only the latest of several quick posts.
     */
    public final MutableLiveData<Places> placesLiveData = new MutableLiveData<>();

    public PlacesViewModel(Application application) {
        super(application);
    }

    public final void fetchPlaces(final PlacesRequest request) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient client = builder.build();
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        retrofitBuilder.baseUrl("https://geo-service.example/capac/api-test/");
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        retrofitBuilder.build().create(PlacesApi.class).fetchPlaces(request).enqueue(new PlacesCallback(request, this));
    }
}
