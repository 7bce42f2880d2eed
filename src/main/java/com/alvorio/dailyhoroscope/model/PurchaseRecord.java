/*
 * Plain holder of one purchase's six strings, all public and stored as passed; the constructor's
 * parameters follow the stored order, so a caller reading a history row can pass its values
 * straight across.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One purchased report of the purchase history, with its six values in the order the history
 * stores them: profile name, report path, order id, user id, product type, purchase date.
 */
public class PurchaseRecord {
    public String profileName;
    public String reportPath;
    public String orderId;
    public String userId;
    public String productType;
    /**
     * Kept as text; nothing here parses it.
     */
    public String purchasedDate;

    public PurchaseRecord(String profileName, String reportPath, String orderId, String userId, String productType, String purchasedDate) {
        this.profileName = profileName;
        this.reportPath = reportPath;
        this.orderId = orderId;
        this.userId = userId;
        this.productType = productType;
        this.purchasedDate = purchasedDate;
    }
}
