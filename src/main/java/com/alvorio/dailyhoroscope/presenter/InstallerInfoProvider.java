/*
 * Supplies the package name of the installing app to Firebase's library-version reporting. extract
 * asks the PackageManager for the package that installed this app and sanitizes the name. The
 * class also holds three static helpers that fill HashMaps: one adds an entry under a localized
 * key, one builds a one-entry map, and one adds four integer entries.
 */
package com.alvorio.dailyhoroscope.presenter;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.HashMap;

public final class InstallerInfoProvider implements LibraryVersionComponent.VersionExtractor<Context> {

    /**
     * The map key is the string for keyResId, so it follows the current locale. The returned value
     * is a separate lookup of returnResId.
     */
    public static String putLocalizedEntry(Context context, int keyResId,
                                            HashMap map,
                                            String value, int returnResId) {
        map.put(context.getString(keyResId), value);
        return context.getString(returnResId);
    }
    /**
     * Returns a new raw HashMap holding a single entry that maps type to value.
     */
    public static HashMap createSingletonMap(Class type,
                                              com.google.firebase.encoders.proto.Protobuf value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }
    /**
     * The integer values are autoboxed. A repeated key overwrites its earlier value, so duplicate
     * keys leave fewer than four entries.
     */
    public static void putFourEntries(int firstValue, HashMap map,
                                      String firstKey, int secondValue,
                                      String secondKey, int thirdValue,
                                      String thirdKey, int fourthValue,
                                      String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    @Override
    public String extract(Context config) {
        // Example: an installer name of "my store/x" is returned as "my_store_x".
        String installerPackageName = config.getPackageManager().getInstallerPackageName(config.getPackageName());
        // An unknown installer yields an empty string instead of null; spaces and slashes become '_'.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }
}
