/*
 * Works out product prices and delivers them through one of two listener styles.
 * getPaymentResponse fills a HashMap of price parts for a PriceListListener, taking them from the
 * cached consultancy price, from product JSON stored in preferences, or from the server;
 * getProductPriceResponse returns a pricing JSON string to a PriceResponseListener, either from
 * stored JSON or straight from the server. Each public call first stores the activity and sku in
 * fields that the private helpers and the asynchronous callbacks read. Each entry point reports
 * only to the listener given by its matching constructor.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.app.Activity;
import android.app.ProgressDialog;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.horoscope.hindi.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class PriceApiResponseListener {
    /**
     * Set only by the PriceListListener constructor; every HashMap result goes here.
     */
    private PriceListListener responseListener;
    /**
     * Set only by the PriceResponseListener constructor; every JSON string result goes here.
     */
    private PriceResponseListener priceResponseListener;
    Activity mActivity;
    /**
     * Read by the server callbacks when the result arrives, so they use the sku of the latest
     * public call.
     */
    String sku;
    HashMap<String, String> priceList;
    private ProgressDialog progressDialog;
    /**
     * Stored by getProductPriceResponse before the local lookup, so that a lookup miss can still
     * call the server with the caller's coupon arguments.
     */
    private String serverCoupon, serverCouponType, serverFromDetail;
    public PriceApiResponseListener(PriceListListener responseListener) {
        this.responseListener = responseListener;
    }

    public PriceApiResponseListener(PriceResponseListener priceResponseListener) {
        this.priceResponseListener = priceResponseListener;
    }

    //Live Payment Detail
    private void getPaymentResponse() {
        // An empty stored coupon for the sku is replaced by Flat0, the coupon type is always
        // Flat0, and the final argument is always true here.
        String couponCode = (StaticMethods.getProductCoupon(mActivity,sku).equals(""))? "Flat0" : StaticMethods.getProductCoupon(mActivity, sku);
        String couponType = "Flat0";
        showProgress();
        new ApiDataProcess(new ApiDataProcess.PriceResponseListener() {
            @Override
            public void onPriceResult(String result) {
                // Dismissing before parsing closes the dialog even when the response fails to
                // parse.
                dismissProgress();
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject pricing = jsonObject.getJSONObject("pricing");
                    // The final price is the base minus all four discounts, e.g. base 999 with
                    // default 200, app 100, subscription 0 and coupon 50 gives 649; any
                    // non-integer field throws, the error is printed and the listener is not
                    // called.
                    int finalPrice = Integer.parseInt(pricing.getString("basePrice")) -
                            (Integer.parseInt(pricing.getString("defaultDiscount"))
                                    + Integer.parseInt(pricing.getString("appDiscount"))
                                    + Integer.parseInt(pricing.getString("subscriptionDiscount"))
                                    + Integer.parseInt(pricing.getString("couponDiscount")));

                    StaticMethods.setProductPrice(sku, String.valueOf(finalPrice));
                    StaticMethods.setProductRealPrice(sku, pricing.getString("basePrice"));
                    priceList = new HashMap<>();
                    priceList.put("BASE_PRICE", pricing.getString("basePrice"));
                    priceList.put("APP_SPECIAL_DISCOUNT", pricing.getString("appDiscount"));
                    priceList.put("FINAL_PRICE", Integer.toString(finalPrice));
                    priceList.put("DEFAULT_DISCOUNT", pricing.getString("defaultDiscount"));
                    priceList.put("SUBSCRIPTION_DISCOUNT", pricing.getString("subscriptionDiscount"));
                    priceList.put("COUPON_DISCOUNT", pricing.getString("couponDiscount"));
                    responseListener.onPriceListReady(priceList);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).getProductPriceDetails(mActivity, sku, couponCode, couponType, "true");
    }

    private void checkConnectionGetPaymentResponse() {
        // When offline, nothing is fetched and no listener is called.
        if (StaticMethods.isNetworkAvailable(mActivity)) getPaymentResponse();
    }

    private void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPaymentResponse(Activity activity, String productId){
        this.mActivity = activity;
        this.sku = productId;
        Set<String> productSet = StaticMethods.getProducts(mActivity);
        // Known products go to the stored-JSON lookup, except CU and SM, which always use the
        // server; unknown ones are priced from the cached consultancy price.
        if (productSet != null && productSet.contains(sku)) {
            if((sku.equals("CU") || sku.equals("SM"))){
                checkConnectionGetPaymentResponse();
            }else{
                getPaymentResponseLocal(mActivity, sku, false);
            }
        } else {
            getConsultancyPriceList(sku);
        }
    }

    public interface PriceListListener{
        void onPriceListReady(HashMap<String, String> priceList);
    }

    //Consultancy Price Calculation
    private void getConsultancyPriceList(String sku){
        priceList = new HashMap<>();
        String pp = StaticMethods.getProductPrice(sku);
        // When no cached price exists for the sku, no list is built and the listener is not
        // called.
        if(pp != null) {
            double price = Double.parseDouble(pp);
            double offPer = 0;
            double offerPrice = 0;
            // Each band sets a discount share, and offerPrice truncates share times price to whole
            // hundreds; prices above 20000 or at most 0 keep offerPrice at 0.
            if ((10000 < price) && (price <= 20000)) {
                offPer = 0.20;
                // The int cast applies before the multiply by 100, e.g. 1500 at 0.40 gives 600,
                // while 750 at 0.50 gives 375, which is truncated to 300.
                offerPrice = (int) ((offPer * price) / 100) * 100;
            } else if ((5000 < price) && (price <= 10000)) {
                offPer = 0.20;
                offerPrice = (int) ((offPer * price) / 100) * 100;
            } else if ((2000 < price) && (price <= 5000)) {
                offPer = 0.40;
                offerPrice = (int) ((offPer * price) / 100) * 100;
            } else if ((1000 < price) && (price <= 2000)) {
                offPer = 0.40;
                offerPrice = (int) ((offPer * price) / 100) * 100;
            } else if ((0 < price) && (price <= 1000)) {
                offPer = 0.50;
                offerPrice = (int) ((offPer * price) / 100) * 100;
            }

            // The cached price is treated as the final price and the offer is added back to form
            // the base, so 1500 gives base 2100.0 and discount 600.0; Double.toString keeps the
            // trailing .0.
            double actualPrice = price + offerPrice;
            priceList.put("BASE_PRICE", Double.toString(actualPrice));
            priceList.put("APP_SPECIAL_DISCOUNT", Double.toString(offerPrice));
            priceList.put("FINAL_PRICE", Double.toString(price));
            priceList.put("DEFAULT_DISCOUNT", "0");
            priceList.put("SUBSCRIPTION_DISCOUNT", "0");
            priceList.put("COUPON_DISCOUNT", "0");
            responseListener.onPriceListReady(priceList);
        }
    }

    /**
     * Searches the stored reports, transit and combo JSON in that order and prices the first
     * products object holding productId; a miss goes to the server, and any exception, such as
     * malformed stored JSON, ends the call with no result.
     */
    private void getPaymentResponseLocal(Activity activity, String productId, boolean isSkuFromServer) {
        try {
            boolean isProductCalled = false;
            String reportsJson = SharedPreferenceMethods.getFromSharedPreference(activity, "reportsJsonData");
            String transitJson = SharedPreferenceMethods.getFromSharedPreference(activity, "transitJsonData");
            String comboJson = SharedPreferenceMethods.getFromSharedPreference(activity, "comboJsonData");

            if (!reportsJson.equals("")) {
                JSONObject jsonObject = new JSONObject(reportsJson);
                JSONObject products = jsonObject.getJSONObject("products");
                Iterator<String> keys = products.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.equals(productId)) {
                        isProductCalled = true;
                        priceDetails(products, productId, key, isSkuFromServer);
                        break;
                    }
                }
            }

            if(!isProductCalled){
                if (!transitJson.equals("")) {
                    JSONObject jsonObject = new JSONObject(transitJson);
                    JSONObject products = jsonObject.getJSONObject("products");
                    Iterator<String> keys = products.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key.equals(productId)) {
                            isProductCalled = true;
                            priceDetails(products, productId, key, isSkuFromServer);
                            break;
                        }
                    }
                }
            }

            if(!isProductCalled){
                if (!comboJson.equals("")) {
                    JSONObject jsonObject = new JSONObject(comboJson);
                    JSONObject products = jsonObject.getJSONObject("products");
                    Iterator<String> keys = products.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key.equals(productId)) {
                            isProductCalled = true;
                            priceDetails(products, productId, key, isSkuFromServer);
                            break;
                        }
                    }
                }
            }

            //If not found Product called from server for price
            if(!isProductCalled) {
                // On a miss, the fromServer path reuses the coupon fields saved by
                // getProductPriceResponse; otherwise the connection check decides whether
                // getPaymentResponse fetches.
                if (isSkuFromServer) getProductPriceFromServer(serverCoupon, serverCouponType, serverFromDetail);
                else checkConnectionGetPaymentResponse();
            }
        } catch (Exception ignored) {

        }
    }

    public interface PriceResponseListener{
        void onSuccess(String response);
    }

    public void getProductPriceResponse(Activity activity, String productId, String coupon, String couponType, String fromDetail){
        this.mActivity = activity;
        this.sku = productId;
        Set<String> productSet = StaticMethods.getProducts(mActivity);
        // CU and SM, and any sku outside the stored product set, skip the local lookup and go to
        // the server with the given coupon arguments.
        if (productSet != null && productSet.contains(productId) && !(productId.equals("CU") || productId.equals("SM"))) {
            this.serverCoupon = coupon;
            this.serverCouponType = couponType;
            this.serverFromDetail = fromDetail;
            getPaymentResponseLocal(activity, productId, true);
        }else{
           getProductPriceFromServer(coupon, couponType, fromDetail);
        }
    }
    /**
     * Uses the mActivity and sku fields set by the public entry point, and passes the server's raw
     * result to the PriceResponseListener without showing a progress dialog.
     */
    private void getProductPriceFromServer(String coupon, String couponType, String fromDetail){
        new ApiDataProcess(new ApiDataProcess.PriceResponseListener() {
            @Override
            public void onPriceResult(String result) {
                priceResponseListener.onSuccess(result);
            }
        }).getProductPriceDetails(mActivity, sku, coupon, couponType, fromDetail);
    }

    private void priceDetails(JSONObject products, String productId, String key, boolean isSkuFromServer) {
        try {
            JSONObject productDetails = products.getJSONObject(key);
            String basePrice = productDetails.getString("price");
            String defaultDiscount = productDetails.getString("discount");
            // price and discount must exist, while a missing appDiscount or couponDiscount counts
            // as 0 and subscriptionDiscount is always 0.
            String appSpecialDiscount = (productDetails.has("appDiscount")) ? productDetails.getString("appDiscount") : "0";
            String subscriptionDiscount = "0";
            String couponDiscount = (productDetails.has("couponDiscount")) ? productDetails.getString("couponDiscount") : "0";

            // For example, price 999, discount 200, appDiscount 100 and no couponDiscount gives
            // 699; a non-integer value throws, and the ignored exception leaves both listeners
            // uncalled.
            int finalPrice = Integer.parseInt(basePrice) -
                    (Integer.parseInt(defaultDiscount)
                    + Integer.parseInt(appSpecialDiscount)
                    + Integer.parseInt(subscriptionDiscount)
                    + Integer.parseInt(couponDiscount));

            // Both paths cache the computed and base prices through StaticMethods before
            // reporting.
            StaticMethods.setProductPrice(productId, String.valueOf(finalPrice));
            StaticMethods.setProductRealPrice(productId, basePrice);

            if(isSkuFromServer){
                // Uses the same pricing keys that getPaymentResponse reads from the server
                // response, adding finalPrice inside pricing and the sku beside it.
                JSONObject pricing = new JSONObject();
                pricing.put("basePrice",basePrice );
                pricing.put("finalPrice", Integer.toString(finalPrice));
                pricing.put("defaultDiscount", defaultDiscount);
                pricing.put("appDiscount", appSpecialDiscount);
                pricing.put("subscriptionDiscount", subscriptionDiscount);
                pricing.put("couponDiscount", couponDiscount);
                JSONObject newJsonObject =  new JSONObject();
                newJsonObject.put("pricing", pricing);
                newJsonObject.put("sku", productId);
                priceResponseListener.onSuccess(newJsonObject.toString());
            }else{
                priceList = new HashMap<>();
                priceList.put("BASE_PRICE", basePrice);
                priceList.put("APP_SPECIAL_DISCOUNT", appSpecialDiscount);
                priceList.put("FINAL_PRICE", Integer.toString(finalPrice));
                priceList.put("DEFAULT_DISCOUNT", defaultDiscount);
                priceList.put("SUBSCRIPTION_DISCOUNT", subscriptionDiscount);
                priceList.put("COUPON_DISCOUNT", couponDiscount);
                responseListener.onPriceListReady(priceList);
            }
        } catch (Exception ignored) {

        }
    }

    private void showProgress() {
        try {
            progressDialog = new ProgressDialog(mActivity);
            // The dialog can be cancelled with back but not by touching outside it; any failure
            // here is ignored, so pricing goes on without a dialog.
            progressDialog = ProgressDialog.show(mActivity, null,
                    mActivity.getResources().getString(R.string.please_wait), false, true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception ignored) {
        }
    }

}
