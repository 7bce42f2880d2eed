/*
 * Holder for one upsell offer: SKU, name, image URL, and four price or discount values. All are
 * kept as strings exactly as passed and are set only by the constructor in this class.
 */
package com.alvorio.dailyhoroscope.model;

public class UpsellingModel {
    String sku;
    String productName;
    String imageUrl;
    String price;
    String topay;
    String discount;
    String appDiscount;
    String couponDiscount;

    /**
     * All arguments are positional Strings, so swapping price, topay or a discount still compiles.
     * The order is sku, name, image URL, price, topay, discount, app discount, then coupon
     * discount.
     */
    public UpsellingModel(String sku,String productName, String imageUrl, String price, String topay, String discount,String appDiscount, String couponDiscount) {
    this.sku= sku;
        this.productName = productName;
        this.imageUrl = imageUrl;
        this.price = price;
        this.topay = topay;
        this.discount = discount;
        this.appDiscount = appDiscount;
        this.couponDiscount = couponDiscount;

    }

    public String getAppDiscount() {
        return appDiscount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getSku() {
        return sku;
    }

    public String getTopay() {
        return topay;
    }
}
