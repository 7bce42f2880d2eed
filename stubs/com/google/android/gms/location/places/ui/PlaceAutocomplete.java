// Stand-in for the old Places API's autocomplete screen (not served): no search of its own; a result intent carries the chosen place, which becomes known to getPlaceById.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = 2;
    public static final String ACTION = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";

    /**
     * This reads plain string and double extras, while Play services takes a parcelled Place from
     * the result intent.
     */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || intent.getStringExtra("place_id") == null) return null;
        LatLng latLng = intent.hasExtra("place_lat") && intent.hasExtra("place_lng")
                ? new LatLng(intent.getDoubleExtra("place_lat", 0), intent.getDoubleExtra("place_lng", 0)) : null;
        Place place = new Place(intent.getStringExtra("place_id"), intent.getStringExtra("place_name"),
                intent.getStringExtra("place_address"), latLng);
        Places.GeoDataApi.remember(place);
        return place;
    }

    public static Status getStatus(Context context, Intent intent) {
        return new Status(intent == null ? 13 : intent.getIntExtra("place_status", 13));
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder(int mode) {
            intent.putExtra("mode", mode);
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            if (filter != null) intent.putExtra("type_filter", filter.getTypeFilter());
            return this;
        }

        public IntentBuilder setBoundsBias(LatLngBounds bounds) {
            if (bounds != null) intent.putExtra("bounds", bounds);
            return this;
        }

        /**
         * This never throws and gives an intent that names only an action, while Play services'
         * builder checks that Play services is available and targets its own autocomplete screen.
         */
        public Intent build(Activity activity) throws com.google.android.gms.common.GooglePlayServicesRepairableException, com.google.android.gms.common.GooglePlayServicesNotAvailableException {
            return new Intent(intent);
        }
    }
}
