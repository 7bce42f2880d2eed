// Stand-in for the Places SDK (not served as a usable artifact): initialisation only; it holds no places of its own.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

public final class Places {
    private static String apiKey;
    private static Locale locale;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key, Locale placesLocale) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key must not be empty");
        apiKey = key;
        locale = placesLocale;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first");
        // The client returned here declares no methods, unlike the SDK's PlacesClient, which
        // fetches places.
        return new PlacesClient() {
        };
    }
}
