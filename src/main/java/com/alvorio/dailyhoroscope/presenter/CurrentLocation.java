/*
 * Holds the current place as shared static strings that any code can read or overwrite;
 * clearCurrentLocation resets all seven together so no half-known place is left.
 */
package com.alvorio.dailyhoroscope.presenter;

/**
 * The device's current place as the prediction screen last found it: the place name, its region,
 * the time correction in hours, the time zone offset and id, and the coordinates as "DD.MMX"
 * (latitude) and "DDD.MMX" (longitude). Empty text means not known.
 */
public class CurrentLocation {

    /**
     * Static and not saved by this class, so the values last only while the process lives and
     * start empty.
     */
    public static String Place = "", Region = "", TimeCorrection = "", TimeZone = "", TimeZoneId = "", Latitude = "", Longitude = "";

    /**
     * Forgets the found place, e.g. when looking it up failed, so requests go without a current
     * place.
     */
    public static void clearCurrentLocation() {
        Place = "";
        Region = "";
        TimeCorrection = "";
        TimeZone = "";
        TimeZoneId = "";
        Latitude = "";
        Longitude = "";
    }
}
