// Stand-in for the old Places API's place lookup (not served): answers from the places the app has received.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class GeoDataApi {
    private static final Map<String, Place> KNOWN = new ConcurrentHashMap<>();

    GeoDataApi() {
    }

    /** A place the app received (from an autocomplete result) can be looked up by its id. */
    public void remember(Place place) {
        KNOWN.put(place.getId(), place);
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            Place place = id == null ? null : KNOWN.get(id);
            if (place != null) found.add(place);
        }
        Status status = found.isEmpty() ? new Status(9011) : Status.RESULT_SUCCESS;
        final PlaceBuffer buffer = new PlaceBuffer(status, found);
        return new PendingResult<PlaceBuffer>() {
            private boolean canceled;

            @Override
            public PlaceBuffer await() {
                return buffer;
            }

            @Override
            public PlaceBuffer await(long time, TimeUnit unit) {
                return buffer;
            }

            @Override
            public void cancel() {
                canceled = true;
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }

            @Override
            public void setResultCallback(ResultCallback<? super PlaceBuffer> callback) {
                // This calls back at once on the caller's thread, while Play services' pending
                // results deliver a ready result through a handler.
                if (!canceled) callback.onResult(buffer);
            }

            @Override
            public void setResultCallback(ResultCallback<? super PlaceBuffer> callback, long time, TimeUnit unit) {
                setResultCallback(callback);
            }
        };
    }
}
