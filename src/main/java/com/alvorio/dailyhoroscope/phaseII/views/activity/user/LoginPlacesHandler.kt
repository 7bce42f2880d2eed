/*
 * Handles a finished place search on the login screen by choosing one of three outcomes for the
 * Places value it receives. An empty list flagged as an error opens the Places autocomplete
 * overlay. An empty list without the flag shows a snackbar. A non-empty list is stored on the
 * activity and loaded into the place field's dropdown. Both empty outcomes log the same analytics
 * event on the IO dispatcher.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.MyApplication
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.model.Places
import com.alvorio.dailyhoroscope.presenter.NoOpClickListener
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.horoscope.hindi.R
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginPlacesHandler(
    private val activity: LoginActivity
) : (Places) -> Unit {
    public override fun invoke(places: Places) {
        // The loader is hidden on every call, whatever the outcome, and this runs on the main
        // dispatcher.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            LoginHideLoaderLambda(activity).run()
        }
        if (places.list.isNullOrEmpty() && places.isError) {
            // The place search failed: fall back to the Places autocomplete screen
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(activity)
            // The place picked in the overlay comes back to the activity's onActivityResult under
            // request code 11, so the code there must match this value.
            activity.startActivityForResult(intent, 11)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                MoEngageEventTracker.setFieldViewActionsForReg(activity, "Login user add", "Place of birth", "Place not found error")
            }
        } else {
            if (places.list.isNullOrEmpty()) {
                val vw = activity.binding.scrollView
                val msg = activity.getString(R.string.text_no_places)
                if (msg != "") {
                    val snackbar = Snackbar.make(vw, msg, -2)
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                    snackbar.setAction("Ok", NoOpClickListener())
                    snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
                    snackbar.show()
                }
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    MoEngageEventTracker.setFieldViewActionsForReg(activity, "Login user add", "Place of birth", "Place not found error")
                }
            } else {
                // The activity keeps this same list object, not a copy. The names below are added
                // in the same order, so dropdown position i matches placeList index i.
                activity.placeList = places.list as ArrayList<PlaceListResponse>
                activity.placeAdapter.clear()
                val placeNames = activity.placeNames
                // Cleared first so names from an earlier search do not pile up. For example, a
                // search that returns 2 places leaves exactly 2 names.
                placeNames.clear()
                places.list?.forEach { response ->
                    placeNames.add(activity.getUserViewModel().getPlaceDisplayName(response))
                }
                activity.placeAdapter.addAll(placeNames)
                activity.userDetailsBinding.placeInput.setAdapter(activity.placeAdapter)
                activity.placeAdapter.notifyDataSetChanged()
                // The dropdown opens only while the app is visible, but the adapter is refilled
                // either way.
                if (MyApplication.isAppVisible) {
                    activity.userDetailsBinding.placeInput.showDropDown()
                }
            }
        }
    }
}
