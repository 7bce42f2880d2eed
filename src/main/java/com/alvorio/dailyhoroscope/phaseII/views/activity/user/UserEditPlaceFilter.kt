/*
 * Turns typing in the edit screen's place field into a place lookup, and uses Filter only as a
 * trigger. Input of at least three characters that StaticMethods.isValidPlaceSearchString accepts
 * shows pbInputPlaceLoading and calls predictionViewModel.fetchPlaces. Shorter or rejected input
 * does nothing, and publishResults is empty.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.Filter
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserEditPlaceFilter(
    private val activity: UserEditActivity
) : Filter() {
    override fun performFiltering(charSequence: CharSequence?): FilterResults? {
        if (charSequence != null && charSequence.length >= 3 && StaticMethods.isValidPlaceSearchString(charSequence.toString())) {
            // performFiltering runs off the main thread, so the spinner is shown through the main
            // dispatcher.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.binding.pbInputPlaceLoading.visibility = View.VISIBLE
            }
            activity.predictionViewModel.fetchPlaces(
                PlacesRequest("none", "auto", charSequence.toString(), 0, "YOUR_PLACES_API_KEY", false)
            )
        }
        // Results are delivered through the view model, not through the filter
        val filteredList = null
        return filteredList
    }

    override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {}
}
