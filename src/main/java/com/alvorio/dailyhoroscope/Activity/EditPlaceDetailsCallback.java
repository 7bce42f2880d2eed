/*
 * Takes coordinates only from the first place, and only when the lookup succeeded with at least
 * one result; otherwise placeLatLng keeps its value. The buffer is released in finally, so it is
 * freed even if reading it throws.
 */
package com.alvorio.dailyhoroscope.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;

/**
 * The coordinates of the place picked for the profile being edited.
 */
public final class EditPlaceDetailsCallback implements ResultCallback<PlaceBuffer> {
    public final UserEdit activity;

    public EditPlaceDetailsCallback(UserEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull PlaceBuffer places) {
        try {
            if (places.getStatus().isSuccess() && places.getCount() > 0) {
                activity.placeLatLng = places.get(0).getLatLng();
            }
        } finally {
            places.release();
        }
    }
}
