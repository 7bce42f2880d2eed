/*
 * Opens the Google Places autocomplete overlay from the panchanga screen. It uses the activity's
 * placeFilter and returns the pick under placePickerRequestCode.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

/**
 * Opens the place search; the pick comes back in Panchanga.onActivityResult.
 */
public final class PlaceLayoutClickListener implements View.OnClickListener {
    public final Panchanga activity;

    public PlaceLayoutClickListener(Panchanga activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .setFilter(activity.placeFilter).build(activity), activity.placePickerRequestCode);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // Without usable Play services the search simply does not open. The error is only
            // printed, and no view is disabled or enabled here.
            e.printStackTrace();
        }
    }
}
