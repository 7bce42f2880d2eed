/*
 * Handles a place search result for the edit screen. It first launches UserEditHideProgressAction,
 * then takes one of three paths: an empty list with an error opens the Places Autocomplete
 * overlay, an empty list without one shows an indefinite snackbar, and a non-empty list fills the
 * place field's drop-down with display names.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.model.Places
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.horoscope.hindi.R
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Arrays

class UserEditPlacesHandler(
    private val activity: UserEditActivity
) : Function1<Places, Unit> {
    override fun invoke(input: Places) {
        // Dispatchers.Main posts the coroutine, so when invoke already runs on the main thread the
        // branches below finish before it.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            UserEditHideProgressAction(
                activity
            ).invoke()
        }
        // isNullOrEmpty treats a null list like an empty one; isError with a non-empty list still
        // takes the else branch.
        if (input.list.isNullOrEmpty() && input.isError) {
            Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY,
                Arrays.asList(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.ADDRESS,
                    Place.Field.LAT_LNG
                )
            ).build(activity).run {
                // The chosen place returns to the activity's onActivityResult with request code
                // 11.
                activity.startActivityForResult(this, 11)
            }

        } else if (input.list.isNullOrEmpty()) {
            val snackbarLayout: NestedScrollView = activity.binding!!.nestedScroll
            val snackbarText = activity.getString(R.string.text_no_places)
            if (snackbarText != "") {
                val snackbar = Snackbar.make(
                    snackbarLayout,
                    snackbarText,
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setActionTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                snackbar.setAction("Ok", NoOpClickListener())
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).setMaxLines(5)
                snackbar.show()
            }
        } else {
            // input.list must be an ArrayList at runtime for this cast to succeed.
            activity.placeList = input.list as ArrayList<PlaceListResponse>
            // Adapter and suggestions are cleared first so entries from an earlier search do not
            // linger; three places leave exactly three names.
            activity.placesAdapter!!.clear()
            activity.suggestions.clear()
            input.list?.forEach {
                activity.suggestions.add(activity.getUserViewModel().getPlaceDisplayName(it))
            }
            activity.placesAdapter!!.addAll(activity.suggestions)
            activity.binding!!.txtPlace.setAdapter(activity.placesAdapter)
            activity.placesAdapter!!.notifyDataSetChanged()
            activity.binding!!.txtPlace.showDropDown()
        }
    }
}
