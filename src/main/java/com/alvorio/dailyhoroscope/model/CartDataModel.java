/*
 * Carries one cart item as read from or written to the cart table. Every value, even amounts,
 * discounts, indexes and the timestamp, is kept as text, so callers convert and check for null
 * themselves. The full constructor takes all twenty columns in a fixed order. The
 * nineteen-argument one leaves the id null for a new item, and the three-argument one fills only
 * id, SKU and amount. There are no setters, so an item is changed by building a new one.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One row of cartDataTable; every value is kept as the text stored in its column, and productId is
 * the row id (null for an item not yet saved).
 */
public class CartDataModel {
    /**
     * Held as text, not a number; null for items built with the nineteen-argument constructor.
     */
    String productId;
    String productName;
    String productSku;
    /**
     * Amount and the price and discount fields below are stored as strings, so any arithmetic on
     * them needs parsing, and a null or blank value fails to parse.
     */
    String amount;
    String userProfile;
    String poruthamData;
    String reportLanguage;
    String basePrice;
    String defaultDiscount;
    String appDiscount;
    String subscriptionDiscount;
    String couponDiscount;
    String couponCode;
    /**
     * Text as stored; no format is checked here.
     */
    String timestamp;
    String profileIndex;
    String partnerProfileIndex;
    String consultationData;
    String currency;
    String productImage;
    String productStatus;

    /**
     * Parameter order follows the field order. Since every parameter is a String, a swapped
     * argument still compiles, so calls must be checked against this list.
     */
    public CartDataModel(String productId, String productName, String productSku, String amount, String userProfile, String poruthamData, String reportLanguage, String basePrice, String defaultDiscount, String appDiscount, String subscriptionDiscount, String couponDiscount, String couponCode, String timestamp, String profileIndex, String partnerProfileIndex, String consultationData, String currency, String productImage, String productStatus) {
        this.productId = productId;
        this.productName = productName;
        this.productSku = productSku;
        this.amount = amount;
        this.userProfile = userProfile;
        this.poruthamData = poruthamData;
        this.reportLanguage = reportLanguage;
        this.basePrice = basePrice;
        this.defaultDiscount = defaultDiscount;
        this.appDiscount = appDiscount;
        this.subscriptionDiscount = subscriptionDiscount;
        this.couponDiscount = couponDiscount;
        this.couponCode = couponCode;
        this.timestamp = timestamp;
        this.profileIndex = profileIndex;
        this.partnerProfileIndex = partnerProfileIndex;
        this.consultationData = consultationData;
        this.currency = currency;
        this.productImage = productImage;
        this.productStatus = productStatus;
    }

    /**
     * An item built before it is saved, so it has no row id yet.
     */
    public CartDataModel(String productName, String productSku, String amount, String userProfile, String poruthamData, String reportLanguage, String basePrice, String defaultDiscount, String appDiscount, String subscriptionDiscount, String couponDiscount, String couponCode, String timestamp, String profileIndex, String partnerProfileIndex, String consultationData, String currency, String productImage, String productStatus) {
        // Chains to the full constructor with a null id, so both constructors set the same fields.
        this(null, productName, productSku, amount, userProfile, poruthamData, reportLanguage, basePrice, defaultDiscount, appDiscount, subscriptionDiscount, couponDiscount, couponCode, timestamp, profileIndex, partnerProfileIndex, consultationData, currency, productImage, productStatus);
    }

    /**
     * The light form read by getCartItemsByProductSku: id, SKU and amount only.
     */
    public CartDataModel(String productId, String productSku, String amount) {
        // Every other field stays null here, so getters such as getProductName or getCurrency
        // return null for items built this way.
        this.productId = productId;
        this.productSku = productSku;
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getAmount() {
        return amount;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public String getPoruthamData() {
        return poruthamData;
    }

    public String getReportLanguage() {
        return reportLanguage;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getDefaultDiscount() {
        return defaultDiscount;
    }

    public String getAppDiscount() {
        return appDiscount;
    }

    public String getSubscriptionDiscount() {
        return subscriptionDiscount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getProfileIndex() {
        return profileIndex;
    }

    public String getPartnerProfileIndex() {
        return partnerProfileIndex;
    }

    public String getConsultationData() {
        return consultationData;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductStatus() {
        // Status is stored text; no set of allowed values is enforced here.
        return productStatus;
    }
}
