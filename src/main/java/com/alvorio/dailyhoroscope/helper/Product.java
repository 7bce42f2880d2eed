/*
 * Holds one catalogue entry in public final fields set once by the constructor; there are no
 * setters, so changing a product means building a new one.
 */
package com.alvorio.dailyhoroscope.helper;

import android.content.Context;

import java.util.ArrayList;

/**
 * One premium product of the catalogue as the server lists it; all null for the placeholder shown
 * while the list loads.
 */
public class Product {
    /**
     * All text fields may be null together, as in the loading placeholder, so readers must allow
     * for null.
     */
    public final String title;
    public final String subTitle;
    public final String actionButtonText;
    public final String sampleReportUrl;
    public final String sampleReportButtonText;
    public final String sku;
    public final String price;
    public final String imageUrl;
    public final Context context;
    /**
     * The constructor stores the list as given, so later changes by the caller show here too.
     */
    public final ArrayList<String> languages;

    public Product(String title, String subTitle, String actionButtonText, String sampleReportUrl,
                   String sampleReportButtonText, String sku, String price, String imageUrl,
                   Context context, ArrayList<String> languages) {
        this.title = title;
        this.subTitle = subTitle;
        this.actionButtonText = actionButtonText;
        this.sampleReportUrl = sampleReportUrl;
        this.sampleReportButtonText = sampleReportButtonText;
        this.sku = sku;
        this.price = price;
        this.imageUrl = imageUrl;
        this.context = context;
        this.languages = languages;
    }
}
