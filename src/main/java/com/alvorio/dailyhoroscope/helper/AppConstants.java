/*
 * Holds plain public static fields that any screen reads and writes. Nothing here stores them, so
 * they start over at their initial values in each new process.
 */
package com.alvorio.dailyhoroscope.helper;

import java.util.HashMap;

/**
 * Process-wide values of the first-generation screens: languages, the user's country and the last
 * panchanga request and its answer.
 */
public class AppConstants {
    public static String appLanguage = "";
    public static String language = "ENG";
    public static String languageCode = "ENG";
    public static String defaultLanguage = "ENG";
    public static String savedLanguage = "";
    /**
     * countryCode is the field AppUtils.setDefaultCountryCode writes.
     */
    public static String countryCode = "";
    public static String userCountryCode = "";
    public static String cachedDate = "";
    public static String cachedTime = "";
    public static String cachedPlace = "";
    public static String cachedResult = "";
    /**
     * Predictions already bought in this run, by profile id.
     */
    public static HashMap<Long, Object> purchasedPredictions = new HashMap<>();
}
