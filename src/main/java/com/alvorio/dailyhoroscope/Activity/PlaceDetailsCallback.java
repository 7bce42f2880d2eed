/*
 * Takes the lookup result for a picked place and sends it to the screen that built the callback.
 * The constructor used decides which one: exactly one of the two activity fields is non-null. The
 * panchanga path stores the coordinates and starts the time zone request. The profile path fills
 * UserAddNew's static place fields and starts SaveLocationTask.
 */
package com.alvorio.dailyhoroscope.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;

/**
 * The coordinates of a picked place. On the panchanga screen they start a new time zone lookup
 * and report; on the profile form they are kept for the profile being added.
 */
public final class PlaceDetailsCallback implements ResultCallback<PlaceBuffer> {
    public final Panchanga panchanga;
    public final UserAddNew userAddNew;

    public PlaceDetailsCallback(Panchanga activity) {
        this.panchanga = activity;
        this.userAddNew = null;
    }

    public PlaceDetailsCallback(UserAddNew activity) {
        this.panchanga = null;
        this.userAddNew = activity;
    }

    @Override
    public void onResult(@NonNull PlaceBuffer places) {
        try {
            // A failed lookup or an empty buffer does nothing, but the finally block still
            // releases the buffer.
            if (!places.getStatus().isSuccess() || places.getCount() == 0) {
                return;
            }
            Place place = places.get(0);
            if (panchanga != null) {
                panchanga.location = place.getLatLng();
                panchanga.showProgress();
                panchanga.requestTimeZone(panchanga.location);
            } else {
                // These fields are static and shared by every UserAddNew instance.
                // SaveClickListener later requires both of them to be set.
                UserAddNew.placeLatLng = place.getLatLng();
                UserAddNew.birthPlace = place.getAddress().toString();
                UserAddNew.showProgressDialog(userAddNew);
                userAddNew.new SaveLocationTask(UserAddNew.birthPlace, UserAddNew.placeLatLng, userAddNew).execute();
            }
        } finally {
            // The buffer must be released on every path, the early return included, so it is
            // released here in finally.
            places.release();
        }
    }
}
