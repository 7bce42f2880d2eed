/*
 * Handles a tap on a place suggestion in the user add form. The tapped index selects an entry from
 * the activity's places list, whose coordinates are joined into a "lat,lng" string, and the view
 * model builds a display name. A non-empty name goes to onPlaceSelected, is appended to the
 * registration source trail and is tracked as a success. An empty name shows an error snackbar and
 * tracks the failure.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAddPlaceClickListener(private val activity: UserAddActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, place: Int, l: Long) {
        // The index is used as is, so places must follow the adapter's order; an out-of-range
        // index throws.
        val placeResponse = activity.places[place]
        val lat = placeResponse.geometry?.location?.lat
        val lang = placeResponse.geometry?.location?.lng
        // Empty unless both coordinates exist, e.g. lat 19.07 and lng 72.87 give "19.07,72.87".
        var latLng = ""
        if (lat != null && lang != null) {
            latLng = "$lat,$lang"
        }
        val placeName: String = activity.getUserViewModel().buildPlaceName(placeResponse)
        if (placeName != "") {
            activity.onPlaceSelected(placeName, latLng)
            // Appended on every successful pick, so repeated picks repeat the marker.
            activity.regSource = activity.regSource + "Place of birth_"
            val scope = activity.lifecycleScope
            // Runs on the IO dispatcher inside lifecycleScope, so it stops when the activity is
            // destroyed.
            scope.launch(Dispatchers.IO) {
                AddPlaceSuccessTracker(activity).invoke(this)
            }
        } else {
            val errorMessage = com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel.getPlaceErrorMessage(5, activity)
            val nestedScrollView = activity.activityBinding.nestedScroll
            // An empty message skips the snackbar, but the failure is still tracked.
            if (errorMessage != "") {
                val snackbar = Snackbar.make(
                    nestedScrollView,
                    errorMessage,
                    Snackbar.LENGTH_INDEFINITE
                )
                // white text
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                snackbar.setAction("Ok", NoOpClickListener())
                // Five lines let long messages wrap instead of being truncated.
                val mainTextView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
                mainTextView.maxLines = 5
                snackbar.show()
            }
            val scope = activity.lifecycleScope
            scope.launch(Dispatchers.IO) {
                AddPlaceNotTracker(activity).invoke(this)
            }
        }
    }
}
