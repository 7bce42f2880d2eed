/*
 * Retrofit service that POSTs a PlacesRequest as a text/plain body with an apikey query, returning
 * a Call of Places for the caller to run.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls

import com.alvorio.dailyhoroscope.phaseII.model.Places
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public interface PlacesApi {

    @Headers("Content-Type: text/plain")
    @POST("?apikey=YOUR_API_KEY")
    fun fetchPlaces(@Body placesRequest: PlacesRequest): Call<Places>
}
