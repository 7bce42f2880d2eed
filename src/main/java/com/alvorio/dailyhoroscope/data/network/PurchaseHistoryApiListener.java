package com.alvorio.dailyhoroscope.data.network;

import android.content.Context;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.horoscope.hindi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads purchase history from the server, merges it into the local purchase database and reports
 * the result through the callback.
 */
public class PurchaseHistoryApiListener {
    private PurchaseHistoryCallback responseListener;
    private Context context;
    private PurchaseDatabaseHelper db;
    private List<PurchaseModel> model = new ArrayList<>();

    public PurchaseHistoryApiListener(PurchaseHistoryCallback responseListener, Context context) {
        this.responseListener = responseListener;
        this.context = context;
    }

    /**
     * Exactly one of these is called per successful request, except that a parse failure after the
     * request ends silently with no callback.
     */
    public interface PurchaseHistoryCallback {
        void onHistoryLoaded(final List<PurchaseModel> historyModel);

        void onError();

        void onEmptyHistory();
    }

    /**
     * True when a stored purchase has the same order id and product type; an empty list gives
     * false.
     */
    private boolean checkIfPurchaseExistsInDb(List<PurchaseModel> purchaseModels, String orderId, String productID) {
        boolean status = false;
        int temp = purchaseModels.size();
        if (temp > 0) {
            for (int k = 0; k < purchaseModels.size(); k++) {
                if (purchaseModels.get(k).getOrderId().equals(orderId) && purchaseModels.get(k).getProductType().equals(productID)) {

                    status = true;
                    break;
                } else {
                    status = false;
                }
            }
        } else {
            status = false;
        }
        return status;
    }

    /**
     * Same match on order id plus product type, run against purchases that still lack a report, to
     * decide whether a row is updated rather than inserted.
     */
    private boolean checkIfStatusUpdateIsNeeded(List<PurchaseModel> purchaseModels, String orderId, String productID) {
        boolean status = false;
        for (int i = 0; i < purchaseModels.size(); i++) {
            if (purchaseModels.get(i).getOrderId().equals(orderId) && purchaseModels.get(i).getProductType().equals(productID)) {
                status = true;
                break;
            } else {
                status = false;
            }
        }
        return status;
    }

    /**
     * Turns a server date such as "Mon 5 June 2023 4:07 PM" into the sortable form "2023-06-05
     * 16:07". If parsing fails the input is returned as it is.
     */
    private String getDateDescription(String format) {
        try {
            SimpleDateFormat format_date = new SimpleDateFormat("EEE d MMMM yyyy h:mm a", Locale.ENGLISH);

            SimpleDateFormat format_Required = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

            Date date = format_date.parse(format);
            String parse_date = format;
            if (date != null) {
                parse_date = format_Required.format(date);
            }
            return parse_date;

        } catch (Exception ignore) {
            return format;
        }
    }

    /**
     * Same input format as getDateDescription, but produces display text, e.g. "05 Jun 2023, 04:07
     * PM"; input that cannot be parsed is returned unchanged.
     */
    private String getPurchaseDate(String format) {
        try {
            SimpleDateFormat format_date = new SimpleDateFormat("EEE d MMMM yyyy h:mm a", Locale.ENGLISH);

            SimpleDateFormat format_Required = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

            Date date = format_date.parse(format);
            String parse_date = format;
            if (date != null) {
                parse_date = format_Required.format(date);
            }
            return parse_date;

        } catch (Exception ignore) {
            return format;
        }
    }

    /**
     * Each server row either updates a local purchase that is waiting for its report or inserts a
     * purchase not yet stored; rows already stored and not pending are skipped.
     */
    private void parseUpdatedJson(String response) {
        try {
            String currency = StaticMethods.getCurrency(context);
            JSONArray json_array = new JSONArray(response);
            db = PurchaseDatabaseHelper.getInstance(context);
            // Both lists are read once before the loop, so rows inserted during this loop are not
            // seen by the duplicate check.
            List<PurchaseModel> purchasesWithoutReport = db.getPurchasesWithoutReport();
            model = db.getRecentPurchases();
            for (int j = 0; j < json_array.length(); j++) {
                List<String> values = new ArrayList<>();
                JSONObject historyObject = json_array.getJSONObject(j);

                // The update list holds report path, order id, product type, status, profile and
                // currency, in that order; updatePurchase depends on this order.
                values.add(historyObject.getString("report_path"));
                values.add(historyObject.getString("order_id"));
                values.add(historyObject.getString("product_type"));

                Set<String> pdfProducts = StaticMethods.getProducts(context);
                Set<String> inAppProducts = StaticMethods.getInappProducts(context);
                Set<String> couponList = StaticMethods.getCouponProducts(context);
                Set<String> subscriptionList = StaticMethods.getSubscriptionProducts(context);
                // An order that is pending a report takes precedence over the insert branch, even
                // if it already exists in the recent purchases.
                if (purchasesWithoutReport.size() > 0 &&
                        checkIfStatusUpdateIsNeeded(purchasesWithoutReport, historyObject.getString("order_id"), historyObject.getString("product_type"))) {
                    // Unlike the insert branch, coupon products count as in-app here, so the two
                    // paths can give a coupon product different statuses.
                    if (inAppProducts.contains(historyObject.getString("product_type")) || subscriptionList.contains(historyObject.getString("product_type"))  || couponList.contains(historyObject.getString("product_type"))) {
                        values.add(context.getResources().getString(R.string.delivered_inapp));
                    } else if (pdfProducts.contains(historyObject.getString("product_type"))) {
                        values.add(context.getResources().getString(R.string.delivered));
                    } else {
                        values.add(context.getResources().getString(R.string.submitted));
                    }

                    if (historyObject.has("profile")) {
                        // The server sends the literal string "null" for missing values, so it is
                        // stored as an empty string.
                        if (historyObject.getString("profile").equals("null")) {
                            values.add("");
                        } else {
                            values.add(historyObject.getString("profile"));
                        }
                    } else {
                        values.add("");
                    }

                    if (historyObject.has("currency")) {
                        if (historyObject.getString("currency").equals("null")) {
                            values.add(currency);
                        } else {
                            values.add(historyObject.getString("currency"));
                            // A currency from the server becomes the fallback for later rows that
                            // have none, so the row order affects the stored currency.
                            currency = historyObject.getString("currency");
                        }
                    } else {
                        values.add(currency);
                    }

                    try {
                        db = PurchaseDatabaseHelper.getInstance(context);
                        // Database failures are swallowed so that one bad row does not stop the
                        // rest of the history.
                        db.updatePurchase(
                                historyObject.getString("order_id"),
                                historyObject.getString("product_type"),
                                values);
                    } catch (Exception e) {
                    }
                } else {
                    if (!checkIfPurchaseExistsInDb(model, historyObject.getString("order_id"), historyObject.getString("product_type"))) {
                        List<String> insertLastPurchaseList = new ArrayList<>();

                        // The insert list order must match the columns insertOrReplace expects:
                        // user, name, dob, report path, order, product, amount, status, display
                        // date, SKU name, sortable date, profile, language, currency.
                        insertLastPurchaseList.add(historyObject.getString("user_id"));
                        insertLastPurchaseList.add(historyObject.getString("profile_name"));
                        if (historyObject.has("dob") && !(historyObject.getString("dob").equals("") || historyObject.getString("dob").equals("null"))) {
                            insertLastPurchaseList.add(historyObject.getString("dob"));
                        } else {
                            insertLastPurchaseList.add("");
                        }
                        insertLastPurchaseList.add(historyObject.getString("report_path"));
                        insertLastPurchaseList.add(historyObject.getString("order_id"));
                        insertLastPurchaseList.add(historyObject.getString("product_type"));

                        if (historyObject.has("currencyValue")) {
                            if (historyObject.getString("currencyValue").equals("null")) {
                                insertLastPurchaseList.add("");
                            } else {
                                insertLastPurchaseList.add(historyObject.getString("currencyValue"));
                            }
                        } else {
                            insertLastPurchaseList.add("");
                        }

                        if (inAppProducts.contains(historyObject.getString("product_type")) || subscriptionList.contains(historyObject.getString("product_type"))) {

                            insertLastPurchaseList.add(context.getResources().getString(R.string.delivered_inapp));
                        } else if (pdfProducts.contains(historyObject.getString("product_type"))) {
                            insertLastPurchaseList.add(context.getResources().getString(R.string.delivered));
                        } else {
                            insertLastPurchaseList.add(context.getResources().getString(R.string.submitted));
                        }

                        String purchaseDate = historyObject.getString("purchased_date");
                        // Strips ordinal suffixes, e.g. "5th" becomes "5", because
                        // SimpleDateFormat cannot parse them.
                        String pattern = "(?<=\\d)(st|nd|rd|th)";
                        purchaseDate = purchaseDate.replaceAll(pattern, "");
                        insertLastPurchaseList.add(getPurchaseDate(purchaseDate));

                        insertLastPurchaseList.add(StaticMethods.getSkuProducts(context, historyObject.getString("product_type")));
                        insertLastPurchaseList.add(getDateDescription(purchaseDate));
                        if (historyObject.has("profile")) {
                            if (historyObject.getString("profile").equals("null")) {
                                insertLastPurchaseList.add("");
                            } else {
                                insertLastPurchaseList.add(historyObject.getString("profile"));
                            }
                        } else {
                            insertLastPurchaseList.add("");
                        }
                        insertLastPurchaseList.add(StaticMethods.getLanguageCode(context));

                        if (historyObject.has("currency")) {
                            if (historyObject.getString("currency").equals("null")) {
                                insertLastPurchaseList.add(currency);
                            } else {
                                insertLastPurchaseList.add(historyObject.getString("currency"));
                                currency = historyObject.getString("currency");
                            }
                        } else {
                            insertLastPurchaseList.add(currency);
                        }
                        try {
                            db = PurchaseDatabaseHelper.getInstance(context);
                            db.insertOrReplace(insertLastPurchaseList);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            // Takes the first array element as the latest purchase. A missing "currencyValue"
            // throws here, which skips the callback and the preference updates below.
            JSONObject historyObject = json_array.getJSONObject(0);
            MoEngageEventTracker.setUserAttributeLastPurchasedProduct(context, historyObject.getString("currencyValue"), historyObject.getString("purchased_date"));

            db = PurchaseDatabaseHelper.getInstance(context);
            model.clear();
            // The callback receives the full database contents, not only the rows in this
            // response.
            model = db.getAllPurchases();
            responseListener.onHistoryLoaded(model);
            // These flags and the timestamp are written only after a full successful parse.
            SharedPreferenceMethods.setBoolean(context, "purchasehistorypref", true);
            SharedPreferenceMethods.setBoolean(context, "isUniqueConstraintRemoved", true);
            SharedPreferenceMethods.setToSharedPreference(context, "purchase_updated_date", StaticMethods.getCurrentPurchaseDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the given context for the parsing code, so the last context passed here is the one
     * used.
     */
    public void setPostRequest(Context context, HashMap<String, String> params) {
        this.context = context;

        VolleyClientHelper volleyRequest = new VolleyClientHelper(new VolleyDataListener() {

            @Override
            public void OnErrorReturned(final VolleyError volleyError) throws Exception {
                responseListener.onError();
            }

            @Override
            public void OnServerDataCompleted(String serverResponse) {
                try {
                    // Only the exact text "[]" counts as empty; whitespace or other empty forms go
                    // on to parsing.
                    if (serverResponse.equals("[]")) {
                        responseListener.onEmptyHistory();
                    } else {
                        parseUpdatedJson(serverResponse);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        volleyRequest.getData(context, "https://apps.daily-forecast.example/app/appcontroller.php", params);
    }

    /**
     * Fetches from the server only when the local purchase table is empty; otherwise it does
     * nothing and no callback is fired.
     */
    public void setLauncherDataRequest(Context context, HashMap<String, String> params) {
        this.context = context;

        db = PurchaseDatabaseHelper.getInstance(context);
        int count = db.getPurchaseCount();
        if (count == 0) {
            VolleyClientHelper volleyRequest = new VolleyClientHelper(new VolleyDataListener() {

                @Override
                public void OnErrorReturned(final VolleyError volleyError) throws Exception {
                    responseListener.onError();
                }

                @Override
                public void OnServerDataCompleted(String serverResponse) {
                    // the listener's current context field
                    Context context = PurchaseHistoryApiListener.this.context;
                    try {
                        // model is cleared and never refilled, so onHistoryLoaded gets an empty
                        // list even though a row was inserted.
                        model.clear();
                        String currency = StaticMethods.getCurrency(context);
                        JSONArray json_array = new JSONArray(serverResponse);
                        // Only the first purchase in the response is stored; an empty array throws
                        // and no callback fires.
                        JSONObject historyObject = json_array.getJSONObject(0);
                        Set<String> pdfProducts = StaticMethods.getProducts(context);
                        Set<String> inAppProducts = StaticMethods.getInappProducts(context);
                        Set<String> subscriptionProducts = StaticMethods.getSubscriptionProducts(context);

                        List<String> values = new ArrayList<>();
                        values.add(historyObject.getString("user_id"));
                        values.add(historyObject.getString("profile_name"));

                        if (historyObject.has("dob") && !(historyObject.getString("dob").equals("") || historyObject.getString("dob").equals("null"))) {
                            values.add(historyObject.getString("dob"));
                        } else {
                            values.add("");
                        }

                        values.add(historyObject.getString("report_path"));
                        values.add(historyObject.getString("order_id"));
                        values.add(historyObject.getString("product_type"));
                        if (historyObject.has("currencyValue")) {
                            if (historyObject.getString("currencyValue").equals("null")) {
                                values.add("");
                            } else {
                                values.add(historyObject.getString("currencyValue"));
                            }
                        } else {
                            values.add("");
                        }
                        if (inAppProducts.contains(historyObject.getString("product_type")) || subscriptionProducts.contains(historyObject.getString("product_type"))) {
                            values.add(context.getResources().getString(R.string.delivered_inapp));
                        } else if (pdfProducts.contains(historyObject.getString("product_type"))) {
                            values.add(context.getResources().getString(R.string.delivered));
                        } else {
                            values.add(context.getResources().getString(R.string.submitted));
                        }

                        String purchaseDate = historyObject.getString("purchased_date");
                        String pattern = "(?<=\\d)(st|nd|rd|th)";
                        purchaseDate = purchaseDate.replaceAll(pattern, "");
                        values.add(getPurchaseDate(purchaseDate));

                        values.add(StaticMethods.getSkuProducts(context, historyObject.getString("product_type")));
                        values.add(getDateDescription(purchaseDate));
                        if (historyObject.has("profile")) {
                            if (historyObject.getString("profile").equals("null")) {
                                values.add("");
                            } else {
                                values.add(historyObject.getString("profile"));
                            }
                        } else {
                            values.add("");
                        }
                        values.add(StaticMethods.getLanguageCode(context));

                        if (historyObject.has("currency")) {
                            if (historyObject.getString("currency").equals("null")) {
                                values.add(currency);
                            } else {
                                values.add(historyObject.getString("currency"));
                                currency = historyObject.getString("currency");
                            }
                        } else {
                            values.add(currency);
                        }
                        try {
                            db = PurchaseDatabaseHelper.getInstance(context);
                            db.insertOrReplace(values);
                        } catch (Exception e) {
                        }

                        JSONObject object = json_array.getJSONObject(0);
                        MoEngageEventTracker.setUserAttributeLastPurchasedProduct(context, object.getString("currencyValue"), object.getString("purchased_date"));
                        responseListener.onHistoryLoaded(model);
                        SharedPreferenceMethods.setBoolean(context, "purchasehistorypref", true);
                        SharedPreferenceMethods.setBoolean(context, "isUniqueConstraintRemoved", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            volleyRequest.getData(context, "https://apps.daily-forecast.example/app/appcontroller.php", params);
        }
    }

    /**
     * The first request for a user with nothing stored yet: answered as an update, whose parsing
     * inserts every purchase that is not stored.
     */
    public void setInitialDataRequest(Context context, HashMap<String, String> params) {
        setPostRequest(context, params);
    }
}
