/*
 * Builds the Places autocomplete intent as an overlay, restricted by activity.placeFilter, and
 * starts it under activity.placeRequestCode.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

/**
 * Opens the place search for the profile being edited; the pick comes back in
 * UserEdit.onActivityResult.
 */
public final class EditPlaceClickListener implements View.OnClickListener {
    public final UserEdit activity;

    public EditPlaceClickListener(UserEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .setFilter(activity.placeFilter).build(activity), activity.placeRequestCode);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }
}
