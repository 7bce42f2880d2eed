/*
 * Its public entry points are void methods named like the class, so callers create an instance and
 * then call one of them. All three end in the nine-argument form, which stores the request and
 * runs addToCart. addToCart checks the network and the profile, then asks for the price with the
 * product's coupon. enterCart computes the final price and sends the cart entry, and onCartEntered
 * acts on the answer. A static field keeps at most one add waiting across screens.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts one product for one profile into the cart at the server's current price. "buy_now" goes on
 * to the cart, "add_to_cart" stays on the screen and offers the cart on a snackbar. An add that
 * had to wait for another screen (requests 12 and 102) is run again when that screen answers.
 */
public class AddtoCartListener {
    /**
     * Used both as the fallback coupon and as the coupon type of the price request. A coupon equal
     * to it is sent to the cart as "".
     */
    private static final String COUPON_TYPE = "Flat0";
    /**
     * Only one add can wait at a time: a later wait replaces an earlier one, and the waiting add
     * keeps its screen and context until it is run or cleared.
     */
    private static AddtoCartListener pendingListener;

    private Activity activity;
    private Context context;
    private View rootView;
    private String sku;
    private String title;
    private String language;
    private boolean finishAfter;
    private UserVarients userData;
    private String action;

    /**
     * Adds the product for the default profile in the app's language.
     */
    public void AddtoCartListener(Activity activity, Context context, View rootView, String sku, String title, boolean finishAfter, String action) {
        // The language code and the profile come from the app's current defaults.
        AddtoCartListener(activity, context, rootView, sku, title, StaticMethods.getLanguageCode(context), finishAfter, StaticMethods.getDefaultUser(context), action);
    }

    public void AddtoCartListener(Activity activity, Context context, View rootView, String sku, String title, String language, boolean finishAfter, boolean fromNewUi, UserVarients userData, String action) {
        AddtoCartListener(activity, context, rootView, sku, title, language, finishAfter, userData, action);
    }

    /**
     * @param finishAfter whether the calling screen closes once the cart is opened
     * @param userData    the profile the product is for; the default profile when null
     */
    public void AddtoCartListener(Activity activity, Context context, View rootView, String sku, String title, String language, boolean finishAfter, UserVarients userData, String action) {
        // Every call starts a fresh add at once; there is no separate start method.
        this.activity = activity;
        this.context = context;
        this.rootView = rootView;
        this.sku = sku;
        this.title = title;
        // A null or empty language falls back to the shared current language code.
        this.language = (language == null || language.equals("")) ? CurrentSelectedStaticVariables.languageCode : language;
        this.finishAfter = finishAfter;
        this.userData = userData != null ? userData : StaticMethods.getDefaultUser(context);
        this.action = action;
        addToCart();
    }

    private void addToCart() {
        // With no network the add ends here and is not kept as pending.
        if (!StaticMethods.isNetworkAvailable(context)) {
            StaticMethods.retry(context, rootView);
            return;
        }
        // An unusable profile parks this add in pendingListener, so onActivityResult can run it
        // again.
        if (userData == null || !StaticMethods.isProfileValid(userData)) {
            pendingListener = this;
            StaticMethods.noDataError(context, rootView);
            return;
        }
        // Clearing here makes sure a completed add is not run a second time.
        pendingListener = null;
        // A product with no stored coupon uses COUPON_TYPE.
        String couponCode = StaticMethods.getProductCoupon(context, sku).equals("") ? COUPON_TYPE : StaticMethods.getProductCoupon(context, sku);
        String anonymousUser = FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous() ? "false" : "true";
        new ApiDataProcess(new ApiDataProcess.PriceResponseListener() {
            @Override
            public void onPriceResult(String result) {
                enterCart(result, couponCode);
            }
        }).getProductPriceDetails(context, sku, couponCode, COUPON_TYPE, anonymousUser);
    }

    /**
     * The price is the base price less the four discounts, as on the product screens. A price
     * answer that can't be read puts nothing into the cart.
     */
    private void enterCart(String priceResult, String couponCode) {
        try {
            // Each field is read as a string and then as an int. A missing key or a non-integer
            // value ends in the catch, and nothing is entered.
            JSONObject pricing = new JSONObject(priceResult).getJSONObject("pricing");
            String basePrice = pricing.getString("basePrice");
            String defaultDiscount = pricing.getString("defaultDiscount");
            String appDiscount = pricing.getString("appDiscount");
            String subscriptionDiscount = pricing.getString("subscriptionDiscount");
            String couponDiscount = pricing.getString("couponDiscount");
            // Example: base 499 with discounts 50, 0, 0 and 100 gives 499 − 150 = 349.
            int finalPrice = Integer.parseInt(basePrice) - (Integer.parseInt(defaultDiscount) + Integer.parseInt(appDiscount) + Integer.parseInt(subscriptionDiscount) + Integer.parseInt(couponDiscount));
            // Stored for the SKU before the cart entry is sent, whatever the cart answers.
            StaticMethods.setProductPrice(sku, String.valueOf(finalPrice));
            // An empty title falls back to the product name stored for the SKU.
            String productName = (title == null || title.equals("")) ? StaticMethods.getSkuProducts(context, sku) : title;
            String orderPlaceDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH).format(new Date());
            // The cart entry carries the profile's place JSON and user id, the full price
            // breakdown and the caller's action.
            new CartEntryListener(new CartEntryListener.ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    onCartEntered(response);
                }
            }).enterCartDetails(context, productName, sku, String.valueOf(finalPrice), userData.getUserPlaceJson(), "", language, basePrice, defaultDiscount, appDiscount, subscriptionDiscount, couponDiscount, couponCode.equals(COUPON_TYPE) ? "" : couponCode, orderPlaceDate, String.valueOf(userData.getUserId()), "", "", StaticMethods.mProgressDialog, null, action);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            StaticMethods.noDataError(context, rootView);
        }
    }

    private void onCartEntered(String response) {
        // Any answer other than "success" is dropped without a message.
        if (!response.equals("success")) {
            return;
        }
        // buy_now opens the cart at once. Every other action, add_to_cart included, offers the
        // cart on a snackbar instead.
        if ("buy_now".equals(action)) {
            activity.startActivity(new Intent(activity, CartActivity.class));
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            if (finishAfter) {
                activity.finish();
            }
        } else {
            Snackbar snackbar = Snackbar.make(rootView, context.getString(R.string.continue_to_cart), Snackbar.LENGTH_LONG);
            snackbar.setAction(android.R.string.ok, new CartClickListener());
            snackbar.show();
        }
    }

    /**
     * Runs the add that waited for the screen of request 12 or 102 again, when that screen ended
     * well; otherwise the add is dropped.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Read and cleared before the rerun, so a rerun that fails again can register itself anew.
        AddtoCartListener listener = pendingListener;
        pendingListener = null;
        // The request code is not looked at: any OK result reruns the waiting add, with the
        // default profile read afresh.
        if (listener != null && resultCode == Activity.RESULT_OK) {
            listener.userData = StaticMethods.getDefaultUser(listener.context);
            listener.addToCart();
        }
    }

    /**
     * Opens the cart from the view's screen.
     */
    public static void handleClick(View view) {
        // Uses the view's own context to start the cart.
        Context context = view.getContext();
        context.startActivity(new Intent(context, CartActivity.class));
    }

    /**
     * The moment of a birth date ("dd-MM-yyyy") and time ("HH:mm:ss") in milliseconds, or now when
     * they don't read.
     */
    public static long getMilliFromDate(String date, String time) {
        // Date and time are joined with a space and read as one local moment in the device's time
        // zone.
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(date + " " + time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }
}
