/*
 * One class serves three unrelated callbacks, and the meaning of first and second depends on which
 * method is called. For billing product details they are the product map and a Context; for the
 * scope check they are the expected transaction and its Scope; for the Rx action they are a u1 and
 * a p1. The product-details path turns each subscription's first offer and first pricing phase
 * into a map of strings, adds it to the shared map by product id, and saves the whole map as JSON
 * in shared preferences. Callers must pair the constructor arguments with the method that will
 * run, or the casts fail.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants;
import com.google.firebase.inappmessaging.internal.p1;
import com.google.firebase.inappmessaging.internal.u1;
import com.google.gson.Gson;

import io.reactivex.functions.Action;
import io.reactivex.Maybe;
import io.sentry.ITransaction;
import io.sentry.Scope;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SubscriptionCallbacks implements ProductDetailsResponseListener, Action, Scope.IWithTransaction {
    /**
     * Both fields are typed only as Object; each callback casts them to what it expects.
     */
    public final Object first;
    public final Object second;

    public SubscriptionCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The map is the caller's own instance, so entries added here are visible through the
        // reference the caller passed in.
        HashMap<String, HashMap<String, String>> productMap = (HashMap<String, HashMap<String, String>>) first;
        Context context = (Context) second;
        // Only response code 0 (OK) reads the list. Otherwise nothing is saved and
        // "isSubscriptionDetailsStored" is not set.
        if (billingResult.getResponseCode() == 0) {
            for (ProductDetails productDetails : productDetailsList) {
                HashMap<String, String> productDetailsMap = new HashMap<>();

                String skuId = productDetails.getProductId();
                // This is null for products without subscription offers; currency, price micros
                // and displayed price then all stay null.
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
                String currencyCodeFetched = null;
                if (subscriptionOfferDetailsList != null) {
                    // Only the first offer is read, and below it only the first pricing phase.
                    ProductDetails.SubscriptionOfferDetails offer = subscriptionOfferDetailsList.get(0);
                    if (offer != null) {
                        ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                        if (pricingPhases != null) {
                            List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                            if (pricingPhaseList != null) {
                                ProductDetails.PricingPhase currencyCodeFetchedData = pricingPhaseList.get(0);
                                if (currencyCodeFetchedData != null) {
                                    currencyCodeFetched = currencyCodeFetchedData.getPriceCurrencyCode();
                                }
                            }
                        }
                    }
                }
                // The same first offer and phase are walked again, this time for the price in
                // micros.
                Long priceAmountMicros = null;
                if (subscriptionOfferDetailsList != null) {
                    ProductDetails.SubscriptionOfferDetails offer = subscriptionOfferDetailsList.get(0);
                    if (offer != null) {
                        ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                        if (pricingPhases != null) {
                            List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                            if (pricingPhaseList != null) {
                                ProductDetails.PricingPhase priceAmountData = pricingPhaseList.get(0);
                                if (priceAmountData != null) {
                                    priceAmountMicros = priceAmountData.getPriceAmountMicros();
                                }
                            }
                        }
                    }
                }
                // Micros are millionths of the currency unit, so 149990000 becomes 149.99 and
                // 199000000 becomes 199.0.
                double priceValue = Double.parseDouble(String.valueOf(priceAmountMicros)) / 1000000;
                // The format keeps at most two decimals and drops trailing zeros, so 199.0 formats
                // as "199" and parses back to 199.0. parseDouble on the next line needs a dot
                // separator, which AppConstants.englishSymbols must supply.
                DecimalFormat decimalFormat = new DecimalFormat("#.##", AppConstants.englishSymbols);
                String formattedPrice = decimalFormat.format(priceValue);
                double finalPrice = Double.parseDouble(formattedPrice);
                // The store's own display string is read from the same first phase in a third
                // walk.
                String priceFromPlayConsole = null;
                if (subscriptionOfferDetailsList != null) {
                    ProductDetails.SubscriptionOfferDetails offer = subscriptionOfferDetailsList.get(0);
                    if (offer != null) {
                        ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                        if (pricingPhases != null) {
                            List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                            if (pricingPhaseList != null) {
                                ProductDetails.PricingPhase priceFromPlayConsoleData = pricingPhaseList.get(0);
                                if (priceFromPlayConsoleData != null) {
                                    priceFromPlayConsole = priceFromPlayConsoleData.getFormattedPrice();
                                }
                            }
                        }
                    }
                }
                String title = productDetails.getTitle();
                productDetailsMap.put("sku", skuId);
                productDetailsMap.put("title", title);
                // String.valueOf turns a missing value into the text "null" rather than leaving
                // the entry out.
                productDetailsMap.put("currency", String.valueOf(currencyCodeFetched));
                // Stored as Double text, so 149.99 becomes "149.99" and 199.0 becomes "199.0".
                productDetailsMap.put("price", String.valueOf(finalPrice));
                productDetailsMap.put("priceDisplayed", String.valueOf(priceFromPlayConsole));
                // The first entry for a product id wins. An id already in the map, from this list
                // or an earlier call, keeps its old details.
                if (!productMap.containsKey(skuId)) {
                    productMap.put(skuId, productDetailsMap);
                }
            }
            // The whole map, including entries from earlier calls, is rewritten as JSON each time,
            // and then the stored flag is set.
            String productMapJson = new Gson().toJson(productMap);
            SharedPreferenceMethods.setToSharedPreference(context, "subscriptionProductList", productMapJson);
            SharedPreferenceMethods.setBoolean(context, "isSubscriptionDetailsStored", true);
        }
    }

    @Override
    public void accept(ITransaction source) {
        // This is a reference comparison. The scope's transaction is cleared only when it is the
        // exact instance this callback was built with.
        ITransaction expectedSource = (ITransaction) first;
        Scope callback = (Scope) second;
        if (source == expectedSource) {
            callback.clearTransaction();
        }
    }

    @Override
    public void run() {
        // This path expects first to be a u1 and second a p1; the pairs meant for the other two
        // callbacks would fail these casts.
        u1 stream = (u1) first;
        p1 value = (p1) second;
        // Stores the value wrapped by Maybe.just into the stream's field c.
        stream.c = Maybe.just(value);
    }
}
