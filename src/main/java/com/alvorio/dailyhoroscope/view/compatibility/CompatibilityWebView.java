/*
 * Builds its layout in code from the intent extras: the page fills the space above a buy button,
 * and a centred progress bar sits over both. The buy button hands the matching request, report
 * language, partner index and progress bar to BuyReportClickListener. A price request for
 * productId runs at once, and its answer replaces the map that getPriceDetails returns.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.alvorio.horoscope.hindi.R;

import java.util.HashMap;

/**
 * Shows the free matching result of two profiles (the "html" the matching request answered) and
 * sells the full matching report for them. The screen is built in code: the page, a progress bar
 * and the buy button.
 */
public class CompatibilityWebView extends AppCompatActivity {
    /**
     * The matching report's product.
     */
    public String productId = "SM";
    /**
     * Price parts kept as strings, each "0" until set.
     */
    public String basePrice = "0", defaultDiscount = "0", appSpecialDiscount = "0", subscriptionDiscount = "0", couponDiscount = "0";
    /**
     * The coupon code the cart entry carries; none here.
     */
    public String totalPrice = "";
    /**
     * The profile's index in the profile list, sent with the cart entry.
     */
    public String orderReference = "";
    /**
     * How the product came: "add_to_cart" or "buy_now" (the "cart_product_status" extra).
     */
    public String cartListener = "";
    /**
     * The profile from the "PROFILEDATA" extra; null when the extra is absent.
     */
    public UserVarients userVariant;
    public View snackBarView;
    /**
     * Empty until the price answer arrives; the listener replaces the whole map rather than
     * filling it.
     */
    private HashMap<String, String> priceDetails = new HashMap<>();

    public HashMap<String, String> getPriceDetails() {
        return priceDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent has no extras, an empty bundle is used, so every read below returns its
        // default and userVariant is null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        userVariant = (UserVarients) extras.getSerializable("PROFILEDATA");
        orderReference = extras.getString("profileIndex", "");
        String partnerIndex = extras.getString("partnerIndex", "");
        String reportLanguage = extras.getString("rptLang", "");
        // Defaults to "buy_now" when the caller gave no status.
        cartListener = extras.getString("cart_product_status", "buy_now");
        // The report is for both profiles, kept as the request that matched them.
        String profileJson = extras.getString("input", "");

        FrameLayout root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(this);
        // The free result is loaded as UTF-8 HTML with no base URL, so relative links in it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, extras.getString("data", ""), "text/html", "UTF-8", null);
        // Height 0 with weight 1 gives the page all the height the button leaves.
        content.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button buyButton = new Button(this);
        buyButton.setText(R.string.buy_matching_report);
        content.addView(buyButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        // Added after the content so it is drawn on top of it.
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        snackBarView = root;

        buyButton.setOnClickListener(new BuyReportClickListener(this, profileJson, progressBar, reportLanguage, partnerIndex));
        // The price is fetched up front; the buy button does nothing until it is known.
        new PriceApiResponseListener(new PriceApiResponseListener.PriceListListener() {
            @Override
            public void onPriceListReady(HashMap<String, String> priceList) {
                priceDetails = priceList;
            }
        }).getPaymentResponse(this, productId);
    }
}
