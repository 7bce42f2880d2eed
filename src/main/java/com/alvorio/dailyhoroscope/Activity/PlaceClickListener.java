/*
 * Opens the Google Places autocomplete overlay for the new-profile form. It uses the activity's
 * placeFilter and returns the pick under placeRequestCode.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

/**
 * Opens the place search for the new profile; the button stays off until the pick comes back in
 * UserAddNew.onActivityResult.
 */
public final class PlaceClickListener implements View.OnClickListener {
    public final UserAddNew activity;

    public PlaceClickListener(UserAddNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The button is disabled before launch so a second tap cannot open a second search
            // while the first is still pending.
            view.setEnabled(false);
            activity.startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .setFilter(activity.placeFilter).build(activity), activity.placeRequestCode);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            // If Play services is missing or needs repair, the search never opened, so the button
            // is enabled again to allow a retry.
            view.setEnabled(true);
        }
    }
}
