// Stand-in for the Places SDK client (not served): the app calls none of its searches.
package com.google.android.libraries.places.api.net;

/**
 * Declares no methods, unlike the SDK's, which fetches and finds places.
 */
public interface PlacesClient {
}
