/*
 * Returns the place a user taps in the places list to the hosting SolarPlacesActivity. It reads
 * the place at the tapped position from the fragment's list and builds a display address and a
 * "lat,lng" string. It sets them as the result with code 4, then finishes the activity.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvorio.dailyhoroscope.phaseII.model.Geometry;
import com.alvorio.dailyhoroscope.phaseII.model.Location;
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse;
import com.alvorio.dailyhoroscope.view.prediction.activity.SolarPlacesActivity;

public final class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    public final PlacesFragment fragment;

    public PlaceItemClickListener(PlacesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView arg0, View v, int position, long arg3) {
        PlaceListResponse place = fragment.places.get(position);
        Geometry latGeometry = place.getGeometry();
        Location latLocation;
        Double lat = latGeometry != null && (latLocation = latGeometry.getLocation()) != null ?
                    latLocation.getLat() : null;
        Geometry lngGeometry = place.getGeometry();
        Location lngLocation;
        Double lng = lngGeometry != null && (lngLocation = lngGeometry.getLocation()) != null ?
                    lngLocation.getLng() : null;
        // Each coordinate is null when the geometry or its location is missing. Only when both are
        // present does latLng become, for example, "28.6,77.2"; otherwise it is an empty string.
        String latLng = (lat != null && lng != null) ? lat + "," + lng : "";
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ADDRESS", fragment.formatPlaceName(place));
        resultIntent.putExtra("LAT_LNG", latLng);
        ((SolarPlacesActivity) fragment.requireActivity()).setResult(4, resultIntent);
        ((SolarPlacesActivity) fragment.requireActivity()).finish();
    }
}
