// Stand-in for the old Places API's result buffer (not served).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.List;

public class PlaceBuffer implements Result, Iterable<Place> {
    private final Status status;
    private final List<Place> places;

    PlaceBuffer(Status status, List<Place> places) {
        this.status = status;
        this.places = places;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return places.size();
    }

    public Place get(int index) {
        return places.get(index);
    }

    /**
     * This frees nothing, while a Play services data buffer closes its data holder.
     */
    public void release() {
    }

    @Override
    public Iterator<Place> iterator() {
        return places.iterator();
    }
}
