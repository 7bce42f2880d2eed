/*
 * Filter behind the place suggestion adapter that starts a network search instead of filtering
 * locally. performFiltering runs on the Filter's worker thread, so showing the fragment's progress
 * bar is posted to the main dispatcher, while the request goes straight to the fragment's view
 * model. Suggestions reach the dropdown through that view model's live data, not through
 * publishResults, which does nothing.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment

import android.view.View
import android.widget.Filter
import android.widget.Toast
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlacesFilter(private val fragment: PlacesFragment) : Filter() {
    /**
     * Starts a place search for inputs of at least three characters.
     * Always returns null; the places arrive through the fragment's view model.
     */
    override fun performFiltering(sequence: CharSequence?): FilterResults? {
        // Example: "De" starts nothing, while "Del" goes on to the validity check.
        if ((sequence != null) && (sequence.length >= 3)) {
            val validString = StaticMethods.isValidPlaceSearchString(sequence.toString())
            if (validString) {
                GlobalScope.launch(Dispatchers.Main) {

                    fragment.progressBar.visibility = View.VISIBLE

                }
                // Runs right after the progress-bar change is posted, so the fetch can begin
                // before the bar appears.
                fragment.viewModel.fetchPlaces(
                    PlacesRequest(
                        "none",
                        "auto",
                        sequence.toString(),
                        0,
                        token = "YOUR_PLACES_API_TOKEN", false
                    )
                )

            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.text_invalid_place_input),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        return null
    }

    override fun publishResults(sequence: CharSequence?, results: FilterResults?) {

    }


}
