/*
 * Names the endpoint for each kind of first-generation request; all of them copy baseUrl, so the
 * names only tell call sites apart.
 */
package com.alvorio.dailyhoroscope.helper;

/**
 * Addresses the first-generation screens post to. Every request goes to the app controller and is
 * told apart by its "rt" parameter; the host is the placeholder the rest of the code uses.
 */
public class ApiConfig {
    /**
     * Changing baseUrl moves every request, since each other constant is assigned from it.
     */
    public static final String baseUrl = "https://apps.horoscope.example/horo/appcontroller.php";
    public static final String API_URL = baseUrl;
    public static final String PRODUCTS_URL = baseUrl;
    public static final String DAILY_HOROSCOPE_URL = baseUrl;
    public static final String REPORT_URL = baseUrl;
    public static final String registerUrl = baseUrl;
    public static final String addProfileUrl = baseUrl;
    public static final String updateTokenUrl = baseUrl;
}
