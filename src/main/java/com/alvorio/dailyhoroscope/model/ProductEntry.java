/*
 * Carries a product's display and tracking values as public fields set once by the constructor,
 * with price and discount kept as text rather than numbers.
 */
package com.alvorio.dailyhoroscope.model;

import android.app.Activity;

import java.util.List;

/**
 * A product as shown in a list and sent with product-view events; callers pass "N/A" for values
 * they do not have.
 */
public class ProductEntry {
    public String title;
    public String subTitle;
    public String category;
    public String description;
    public String imageUrl;
    public String sku;
    public String price;
    public String discount;
    /**
     * The screen the entry belongs to; the entry keeps a reference to it for as long as the entry
     * itself is reachable.
     */
    public Activity activity;
    /**
     * Stored as passed, not copied.
     */
    public List<String> languages;

    public ProductEntry(String title, String subTitle, String category, String description, String imageUrl, String sku, String price, String discount, Activity activity, List<String> languages) {
        this.title = title;
        this.subTitle = subTitle;
        this.category = category;
        this.description = description;
        this.imageUrl = imageUrl;
        this.sku = sku;
        this.price = price;
        this.discount = discount;
        this.activity = activity;
        this.languages = languages;
    }
}
