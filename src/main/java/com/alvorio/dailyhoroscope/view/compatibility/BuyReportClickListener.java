/*
 * Click handler that starts a purchase of the matching report. It saves the profile JSON first.
 * Unless the cart check reports a single product already in the cart, it copies the price details
 * into the CompatibilityWebView's fields and passes them, with the order data, to a
 * CartEntryListener built around a CartEntryCallback. The listener reads and writes shared state
 * on the web view (price strings, productId, order reference, cart listener) and leaves the rest
 * of the flow to those helpers.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import android.view.View;
import android.widget.ProgressBar;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.CartEntryListener;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BuyReportClickListener implements View.OnClickListener {
    public final CompatibilityWebView webView;
    public final String profileJson;
    public final ProgressBar progressBar;
    public final String matchType;
    public final String matchingType;

    public BuyReportClickListener(CompatibilityWebView compatibilityWebView, String profileJson, ProgressBar progressBar, String matchType, String matchingType) {
        this.webView = compatibilityWebView;
        this.profileJson = profileJson;
        this.progressBar = progressBar;
        this.matchType = matchType;
        this.matchingType = matchingType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String productId = this.webView.productId;
        try {
            // This is stored before any check, so the profile JSON is saved even when the snackbar
            // branch or an empty price map stops the purchase.
            SharedPreferenceMethods.setToSharedPreference(this.webView, "poruthamProfiles", this.profileJson);
            // Click timestamp in the dd/MM/yyyy hh:mm:ss pattern; hh is the 12-hour clock with no
            // AM/PM marker, so 14:05 renders as 02:05.
            String format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH).format(new Date());
            String skuProducts = StaticMethods.getSkuProducts(this.webView, productId);
            // When the cart check returns true, only a snackbar is shown; otherwise an empty price
            // map makes the click do nothing further.
            if (!StaticMethods.isSingleProductInCart(this.webView)) {
                if (this.webView.getPriceDetails().size() > 0) {
                    // Each price key is copied only when it is present with a non-null value,
                    // through String.valueOf. A missing key leaves the web view's earlier value in
                    // place.
                    if (this.webView.getPriceDetails().containsKey("BASE_PRICE") && this.webView.getPriceDetails().get("BASE_PRICE") != null) {
                        this.webView.basePrice = String.valueOf(this.webView.getPriceDetails().get("BASE_PRICE"));
                    }
                    if (this.webView.getPriceDetails().containsKey("DEFAULT_DISCOUNT") && this.webView.getPriceDetails().get("DEFAULT_DISCOUNT") != null) {
                        this.webView.defaultDiscount = String.valueOf(this.webView.getPriceDetails().get("DEFAULT_DISCOUNT"));
                    }
                    if (this.webView.getPriceDetails().containsKey("APP_SPECIAL_DISCOUNT") && this.webView.getPriceDetails().get("APP_SPECIAL_DISCOUNT") != null) {
                        this.webView.appSpecialDiscount = String.valueOf(this.webView.getPriceDetails().get("APP_SPECIAL_DISCOUNT"));
                    }
                    if (this.webView.getPriceDetails().containsKey("SUBSCRIPTION_DISCOUNT") && this.webView.getPriceDetails().get("SUBSCRIPTION_DISCOUNT") != null) {
                        this.webView.subscriptionDiscount = String.valueOf(this.webView.getPriceDetails().get("SUBSCRIPTION_DISCOUNT"));
                    }
                    if (this.webView.getPriceDetails().containsKey("COUPON_DISCOUNT") && this.webView.getPriceDetails().get("COUPON_DISCOUNT") != null) {
                        this.webView.couponDiscount = String.valueOf(this.webView.getPriceDetails().get("COUPON_DISCOUNT"));
                    }
                    // The bar is shown before the cart call, and both CartEntryCallback and
                    // enterCartDetails receive this same bar.
                    this.progressBar.setVisibility(View.VISIBLE);
                    CartEntryListener cartEntryListener = new CartEntryListener(new CartEntryCallback(this.progressBar, this.webView));
                    String currentProductId = this.webView.productId;
                    String productPrice = StaticMethods.getProductPrice(currentProductId);
                    UserVarients userVariant = this.webView.userVariant;
                    // A null userVariant sends null for the place JSON rather than failing;
                    // totalPrice and orderReference are passed as the web view already holds them.
                    cartEntryListener.enterCartDetails(this.webView, skuProducts, currentProductId, productPrice, userVariant != null ? userVariant.getUserPlaceJson() : null, this.profileJson, this.matchType, this.webView.basePrice, this.webView.defaultDiscount, this.webView.appSpecialDiscount, this.webView.subscriptionDiscount, this.webView.couponDiscount, this.webView.totalPrice, format, this.webView.orderReference, this.matchingType, "", null, this.progressBar, this.webView.cartListener);
                    // Removes the consultancyPurchase flag and its stored data once the cart entry
                    // call returns.
                    SharedPreferenceMethods.removeBoolean(this.webView, "consultancyPurchase");
                    SharedPreferenceMethods.removeSharedPreference(this.webView, "consultancyPurchaseData");
                    MoEngageEventTracker.setBuyNowActions(this.webView, productId, "Get My Full Matching Report");
                }
            } else {
                StaticMethods.showSnackBar(this.webView, this.webView.snackBarView, Boolean.TRUE);
            }
        } catch (Exception e) {
            // Any exception from the preference, cart or tracking helpers is printed, and the
            // click ends there.
            e.printStackTrace();
        }
    }
}
