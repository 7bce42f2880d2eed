// Stand-in for the old Places API's place (not served).
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Place is an interface in Play services; here it is a class built from four fields.
 */
public class Place {
    private final String id;
    private final CharSequence name;
    private final CharSequence address;
    private final LatLng latLng;

    public Place(String id, CharSequence name, CharSequence address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
