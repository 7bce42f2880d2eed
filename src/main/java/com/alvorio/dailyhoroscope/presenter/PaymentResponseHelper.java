/*
 * Turns a finished payment into MoEngageEventTracker events. A success sends a purchase-response
 * event with the item count and the amount, then records the last purchase with the current date.
 * Every other status sends a payment-failure event with the current language code. Before either
 * branch, a null or empty price becomes "0" and a null order id becomes empty.
 */
package com.alvorio.dailyhoroscope.presenter;

import android.content.Context;

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Reports the end of a payment, whichever gateway took it, to the analytics: a successful one
 * as a purchase response (and as the user's last purchase), any other status as a failed
 * payment. The server is told by the caller itself.
 */
public class PaymentResponseHelper {

    /**
     * @param paymentGateway  "googlePlay", "payU", "upi", ...
     * @param sku             the product, or the list of products of the cart
     * @param price           the amount paid
     * @param orderId         the gateway's transaction id, empty when there is none
     * @param status          "success", "failed", "userCancelled", ...
     * @param productName     the product's name, reported as the screen the payment came from
     * @param cartItems       the cart's entries, empty for a single product
     * @param gatewayResponse the gateway's own answer or error text
     */
    public void processPaymentResponse(String paymentGateway, String sku, String price, Context context, String orderId, String status, String productName, JSONArray cartItems, ArrayList<String> purchaseDetails, String gatewayResponse) {
        // E.g. null or "" becomes "0", while "199" stays "199".
        String amount = (price == null || price.equals("")) ? "0" : price;
        String transactionId = orderId == null ? "" : orderId;
        // Only exactly "success" counts as one; "Success", "userCancelled" or null all go to the
        // failure branch.
        if ("success".equals(status)) {
            // A cart counts its entries, a single product counts one.
            String itemCount = String.valueOf(cartItems != null && cartItems.length() > 0 ? cartItems.length() : 1);
            // The unused detail slots are filled with empty text or zeros; only the gateway,
            // product, count, amount, transaction id and gateway text vary.
            MoEngageEventTracker.setPurchaseResponseActions(context, paymentGateway, sku, "", "0", "", itemCount, amount, "0", 0.0, transactionId, gatewayResponse, 0.0);
            MoEngageEventTracker.setUserAttributeLastPurchasedProduct(context, amount, StaticMethods.getCurrentDate());
        } else {
            // The status is reported as it came, so each kind of failure stays distinguishable.
            MoEngageEventTracker.setPaymentFailureActions(context, sku, status, CurrentSelectedStaticVariables.languageCode, paymentGateway, transactionId, productName);
        }
    }
}
