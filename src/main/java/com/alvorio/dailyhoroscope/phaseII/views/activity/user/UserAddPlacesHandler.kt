/*
 * Applies a place search result to the add-user screen's place field. The inline spinner is hidden
 * first. An empty list flagged as an error falls back to the Places autocomplete overlay, and an
 * empty list without that flag shows a snackbar; both log a place-not-found event on the IO
 * dispatcher. A non-empty list is kept on the activity as places, and its display names fill
 * placeAdapter behind txtPlace.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.model.Places
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.horoscope.hindi.R
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAddPlacesHandler(
    private val activity: UserAddActivity
) : (Places) -> Unit {
    public override fun invoke(places: Places) {
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.binding.pbInputPlaceLoading.visibility = View.GONE }
        if (places.list.isNullOrEmpty() && places.isError) {
            // The place search failed: fall back to the Places autocomplete screen
            val fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(activity)
            // Request code 11 is how the activity's onActivityResult recognises the place picked
            // in the overlay.
            activity.startActivityForResult(intent, 11)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                MoEngageEventTracker.setFieldViewActionsForReg(activity, "User Add Screen", "Place of birth", "Place not found error")
            }
        } else {
            if (places.list.isNullOrEmpty()) {
                val vw = activity.binding.nestedScroll
                val msg = activity.getString(R.string.text_no_places)
                if (msg != "") {
                    val snackbar = Snackbar.make(vw, msg, -2)
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                    snackbar.setAction("Ok", NoOpClickListener())
                    snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
                    snackbar.show()
                }
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    MoEngageEventTracker.setFieldViewActionsForReg(activity, "User Add Screen", "Place of birth", "Place not found error")
                }
            } else {
                // activity.places holds this same list object. Suggestions are added in list
                // order, so dropdown position i maps to places[i].
                activity.places = places.list as ArrayList<PlaceListResponse>
                activity.placeAdapter.clear()
                val suggestions = activity.suggestions
                // Clearing suggestions and the adapter first keeps results from an earlier query
                // out. A search with 3 results leaves exactly 3 entries.
                suggestions.clear()
                places.list?.forEach { response ->
                    suggestions.add(activity.getUserViewModel().getPlaceDisplayName(response))
                }
                activity.placeAdapter.addAll(suggestions)
                activity.binding.txtPlace.setAdapter(activity.placeAdapter)
                activity.placeAdapter.notifyDataSetChanged()
                // The dropdown opens on every non-empty result, with no check of whether the app
                // is visible.
                activity.binding.txtPlace.showDropDown()
            }
        }
    }
}
