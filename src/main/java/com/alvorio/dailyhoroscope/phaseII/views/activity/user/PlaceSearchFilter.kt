/*
 * Drives place search from a Filter: qualifying input shows the loading spinner and asks the
 * prediction view model to fetch matching places. Results never travel through the Filter itself,
 * so publishResults has nothing to do.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.Filter
import android.widget.Filter.FilterResults
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaceSearchFilter(private val activity: UserAddActivity) : Filter() {
    override fun performFiltering(sequence: CharSequence?): FilterResults? {
        // android.widget.Filter runs performFiltering on a worker thread, so the spinner change is
        // posted to Main. Input needs at least three characters and a valid search string: "Del"
        // passes the length check, while "De" is ignored.
        if (sequence != null && sequence.length >= 3 && StaticMethods.isValidPlaceSearchString(
                sequence.toString()
            )
        ) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.activityBinding!!.pbInputPlaceLoading.visibility = View.VISIBLE
            }
            activity.predictionViewModel!!.fetchPlaces(
                PlacesRequest(
                    "none", "auto",
                    sequence.toString(), 0, "PLACES_API_KEY_PLACEHOLDER", false
                )
            )
        }
        // Returning null hands publishResults no results, whether or not a search was started.
        return null
    }

    override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
    }
}
