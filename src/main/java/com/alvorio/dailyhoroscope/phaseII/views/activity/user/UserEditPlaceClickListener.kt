/*
 * Handles a tap on a place suggestion in the edit form. The tapped index selects an entry from
 * placeList, its coordinates are joined into a "lat,lng" string and the view model builds a
 * display name. A non-empty name is passed to loadPlaceDetails and appended to pendingText; an
 * empty one shows an error snackbar. No tracking runs here in either case.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.horoscope.hindi.R
import com.google.android.material.snackbar.Snackbar

class UserEditPlaceClickListener(private val activity: UserEditActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, place: Int, l: Long) {
        // The index is used directly, so placeList must match the adapter's order; an out-of-range
        // index throws.
        val placeResponse = activity.placeList[place]
        val lat = placeResponse.geometry?.location?.lat
        val lang = placeResponse.geometry?.location?.lng
        // Empty unless both coordinates exist, e.g. lat 12.97 and lng 77.59 give "12.97,77.59".
        var latLng = ""
        if (lat != null && lang != null) {
            latLng = "$lat,$lang"
        }
        val placeName: String = activity.getUserViewModel().buildPlaceName(placeResponse)
        if (placeName != null && placeName != "") {
            activity.loadPlaceDetails(placeName, latLng)
            // Each successful pick appends the marker again.
            activity.pendingText = activity.pendingText + "Place of birth_"
        } else {
            val errorMessage = com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel.getPlaceErrorMessage(5, activity)
            val nestedScrollView = activity.binding.nestedScroll
            // Nothing is shown when the message is empty.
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
        }
    }
}
