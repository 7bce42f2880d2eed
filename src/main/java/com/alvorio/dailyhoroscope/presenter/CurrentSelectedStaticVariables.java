/*
 * Holds app-wide mutable state as public static fields: the selected place, region, coordinates,
 * time zone, user and language, the product maps, the purchase details of a service, and the keys
 * for shared preferences. Any class can read or overwrite these without synchronization, so a
 * value reflects whichever writer ran last.
 */
package com.alvorio.dailyhoroscope.presenter;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Locale;

public class CurrentSelectedStaticVariables {

    public static LatLng selectedLatLong;
    public static String SelectedPlace, SelectedRegion, SelectedTimeCorrection, SelectedLatitude, SelectedLongitude, SelectedTimeZone;
    /**
     * The default time zone ID, used until another value is assigned.
     */
    public static String SelectedTimeZoneId = "Asia/Kolkata";
    public static UserVarients selectedUser;
    /**
     * The three product maps and userRewarded start as null and must be assigned before use.
     */
    public static HashMap<String, String> productNamePair;
    public static HashMap<String, String> productPricePair;
    public static HashMap<String, String> productBasePricePair;

    public static String languageCode = "HIN", languageSelected = "Hindi";
    /**
     * Computed once during class initialization from the default languageCode. Later changes to
     * languageCode do not update it unless locale is reassigned.
     */
    public static Locale locale = new Locale(StaticMethods.getLanguageLocaleCode(languageCode));
    public static HashMap<Long, String> userRewarded;

    /**
     * These fields start as empty strings rather than null.
     */
    public static String countryCode = "", ip_service_link = "";

    public static String apiCallDate = "";
    public static String crjCallDate = "";
    public static String appVersion;
    public static String serviceId = "", serviceName = "", servicePrice = "", serviceSku = "", purchaseDate = "", productSku = "";

    public static String tagSharedPreferences = "alvoRioApp", tagskuPreferences = "skuTitle"
            , taghighlightPreferences = "highlightText", tagplastorePreferences = "playstorerate"
            , tagPreferencePrediction = "sookshmaPrediction", tagSharedcoupon = "couponcode";

    public static String consultancyLanguage = "ENG";

    public static String tagDefaultLanguage = "DEFAULTLANGUAGESELECTION";
}
