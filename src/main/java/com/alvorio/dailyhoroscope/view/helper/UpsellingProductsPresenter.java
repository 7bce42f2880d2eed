/*
 * Builds and reads a per-product upsell index kept in preferences, and saves a summary of a
 * default product. setUpUpsellingCombo inverts the stored combo JSON into upselling_config,
 * mapping each product id to the combos that contain it. getUpsellingList later reads that index
 * for one sku and language, so it returns an empty list until the index has been saved.
 * setUpDefaultProduct looks up a product in the stored reports and transit JSON, condenses it
 * through isProductExist and stores the result as default_selected_product.
 */
package com.alvorio.dailyhoroscope.view.helper;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpsellingProductsPresenter {
    private AppCompatActivity mActivity;
    private Context mContext;
    public UpsellingProductsPresenter(AppCompatActivity activity, Context context) {
        mActivity = activity;
        mContext = context;
    }

    public UpsellingProductsPresenter(Context context) {
        mContext = context;
    }

    /**
     * Returns the comboName of every entry under sku whose availablelanguages string contains
     * language as a substring, e.g. language en matches hi,en; a missing config or sku gives an
     * empty list, and an exception returns the names gathered so far.
     */
    public ArrayList<String> getUpsellingList(String sku, String language) {
        ArrayList<String> comboList = new ArrayList<>();
        String upsellingJson = SharedPreferenceMethods.getFromSharedPreference(mContext, "upselling_config");
        if(!upsellingJson.equals("")){
            try {
                JSONObject UpsellingConfig = new JSONObject(SharedPreferenceMethods.getFromSharedPreference(mContext, "upselling_config"));
                Iterator<String>upsellKeys = UpsellingConfig.keys();
                while (upsellKeys.hasNext()) {
                    String upsellKey = upsellKeys.next();
                    if(upsellKey.equals(sku)) {
                        JSONArray jsonArray = UpsellingConfig.getJSONArray(sku);
                        for(int i = 0; i< jsonArray.length(); i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            String languages = object.getString("availablelanguages");

                            // An empty language matches every entry, because every string contains
                            // the empty string.
                            if(languages.contains(language)){
                                comboList.add(object.getString("comboName"));
                            }
                        }
                        break;
                    }
                }
            }catch (Exception ignored) {
            }
        }
        return comboList;
    }

    /**
     * Always returns an object with sku; the remaining fields are added only after every read
     * succeeds, so any missing key or non-integer amount yields just the sku.
     */
    public JSONObject isProductExist(JSONObject products, String sku, String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sku", sku);
            JSONObject productDetails = products.getJSONObject(key);
            String name = productDetails.getString("name");
            String price = productDetails.getString("price");
            String discount = productDetails.getString("discount");
            String appDiscount = productDetails.getString("appDiscount");
            String couponDiscount = productDetails.getString("couponDiscount");

            // Unlike PriceApiResponseListener.priceDetails, this requires appDiscount and
            // couponDiscount; e.g. price 1000, discount 200, appDiscount 100 and couponDiscount 50
            // gives toPay 650.
            int toPay = Integer.parseInt(price) - (Integer.parseInt(discount) + Integer.parseInt(appDiscount) + Integer.parseInt(couponDiscount));
            JSONObject imagePath = productDetails.getJSONObject("imagePath");
            String imageUrl = imagePath.getString("wide");

            jsonObject.put("name", name);
            jsonObject.put("imageUrl", imageUrl);
            jsonObject.put("price", price);
            jsonObject.put("discount", discount);
            jsonObject.put("appDiscount", appDiscount);
            jsonObject.put("couponDiscount", couponDiscount);
            jsonObject.put("toPay", String.valueOf(toPay));
        }catch (Exception ignored){
        }
        return jsonObject;
    }

    public void setUpDefaultProduct(String productId) {
        try{
            boolean isSkuExist = false;
            JSONObject jsonObject2 = new JSONObject();
            String reportsJsonData = SharedPreferenceMethods.getFromSharedPreference(mContext, "reportsJsonData");
            String transitJsonData = SharedPreferenceMethods.getFromSharedPreference(mContext, "transitJsonData");
            // Reports are searched first; transit is consulted only when reports are empty or lack
            // productId.
            if(!reportsJsonData.equals("")) {
                JSONObject jsonObject = new JSONObject(reportsJsonData);
                JSONObject products = jsonObject.getJSONObject("products");
                Iterator<String> keys = products.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    if(key.equals(productId)){
                        isSkuExist = true;
                        jsonObject2 = isProductExist(products, productId, key);
                        break;
                    }
                }
            }
            if(!isSkuExist){
                // Transit JSON is parsed without an empty check, so an empty transitJsonData
                // throws here and nothing is stored; when neither source has productId, an empty
                // object is stored.
                JSONObject jsonObject = new JSONObject(transitJsonData);
                JSONObject products = jsonObject.getJSONObject("products");
                Iterator<String> keys = products.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    if(key.equals(productId)){
                        jsonObject2 = isProductExist(products, productId, key);
                        break;
                    }
                }
            }
            // This write uses mContext, which both constructors set.
            SharedPreferenceMethods.setToSharedPreference(mContext,"default_selected_product", jsonObject2.toString());

        }catch (Exception ignored){

        }
    }

    /**
     * Rebuilds the whole upselling_config from comboJsonData, overwriting the previous index; with
     * no combo data, the old index is left as it is.
     */
    public void setUpUpsellingCombo() {
        String comboJson = SharedPreferenceMethods.getFromSharedPreference(mContext, "comboJsonData");
        if(!comboJson.equals("")){
            try {
                JSONObject UpsellingConfig = new JSONObject();
                // Main JSON
                JSONObject jsonObject = new JSONObject(comboJson);
                // get product
                JSONObject products = new JSONObject(jsonObject.getString("products"));

                // products and each product list are read with getString and then reparsed, so
                // either a nested value or a string holding JSON is accepted.
                Iterator<String>keys = products.keys();
                while (keys.hasNext()) {
                    // Product Key
                    String key = keys.next();
                    //Get product data for key
                    JSONObject productDetail = products.getJSONObject(key);
                    //product id array
                    JSONArray product = new JSONArray(productDetail.getString("product"));
                    for (int i = 0; i < product.length(); i++) {
                        JSONArray Values = new JSONArray();
                        JSONObject obj = new JSONObject();
                        obj.put("comboName", key);
                        // Languages come from availablelangs when present, else from
                        // availableLanguages; a combo with neither throws and aborts the whole
                        // rebuild, so nothing is saved.
                        String langs = (productDetail.has("availablelangs")) ? productDetail.getString("availablelangs"): productDetail.getString("availableLanguages");
                        obj.put("availablelanguages", langs);
                        // An existing entry list is copied and the new combo appended, e.g. combo
                        // C1 with products [A,B] then C2 with [A] gives A: [C1,C2] and B: [C1]; a
                        // product listed twice in one combo is appended twice.
                        if(UpsellingConfig.has(product.getString(i))){
                            JSONArray prevValues = UpsellingConfig.getJSONArray(product.getString(i));
                            for (int pv = 0; pv < prevValues.length(); pv++){
                                JSONObject prevObj = new JSONObject(prevValues.getString(pv));
                                JSONObject obj2 = new JSONObject();
                                obj2.put("comboName", prevObj.getString("comboName"));
                                obj2.put("availablelanguages", prevObj.getString("availablelanguages"));
                                Values.put(obj2);
                            }
                            Values.put(obj);
                        }else{
                            Values.put(obj);
                        }
                        UpsellingConfig.put(product.getString(i), Values);
                    }
                }
                SharedPreferenceMethods.setToSharedPreference(mContext, "upselling_config", UpsellingConfig.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
