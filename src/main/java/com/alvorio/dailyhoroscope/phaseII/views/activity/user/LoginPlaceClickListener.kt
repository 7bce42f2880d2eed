/*
 * Handles a tap on a place suggestion in the login form. The tapped index picks an entry from the
 * activity's placeList, whose coordinates become a "lat,lng" string, and the view model builds a
 * display name from it. A non-empty name is passed to the activity, added to its registration
 * field trail and tracked as a success. An empty name shows an error snackbar and tracks the
 * failure.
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

class LoginPlaceClickListener(private val activity: LoginActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, place: Int, l: Long) {
        // The row index is used directly, so placeList must be in adapter order; an out-of-range
        // index throws.
        val placeResponse = activity.placeList[place]
        val lat = placeResponse.geometry?.location?.lat
        val lang = placeResponse.geometry?.location?.lng
        // Stays empty unless both coordinates exist, e.g. lat 28.6 and lng 77.2 give "28.6,77.2".
        var latLng = ""
        if (lat != null && lang != null) {
            latLng = "$lat,$lang"
        }
        val placeName: String = activity.getUserViewModel().buildPlaceName(placeResponse)
        if (placeName != "") {
            activity.loadPlaceDetails(placeName, latLng)
            // Each successful pick appends the marker again, so two picks leave it twice in the
            // trail.
            activity.registrationField = activity.registrationField + "Place of birth_"
            val scope = activity.lifecycleScope
            // Tracking runs on the IO dispatcher in lifecycleScope, so it is cancelled if the
            // activity is destroyed.
            scope.launch(Dispatchers.IO) {
                LoginPlaceSuccessTracker(activity).invoke(this)
            }
        } else {
            val errorMessage = com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel.getPlaceErrorMessage(5, activity)
            val nestedScrollView = activity.mainBinding.nestedScroll
            // The snackbar appears only when a message exists, but the failure is tracked either
            // way.
            if (errorMessage != "") {
                val snackbar = Snackbar.make(nestedScrollView, errorMessage, Snackbar.LENGTH_INDEFINITE)
                // white text
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                snackbar.setAction("Ok", NoOpClickListener())
                // Allows five lines so long messages wrap instead of being cut off.
                val mainTextView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
                mainTextView.maxLines = 5
                snackbar.show()
            }
            val scope = activity.lifecycleScope
            scope.launch(Dispatchers.IO) {
                LoginPlaceNotTracker(activity).invoke(this)
            }
        }
    }
}
