/*
 * Keeps the app's local SQLite store: user profiles and a one-row temporary profile, astrologer
 * listings, daily predictions, purchase records, product languages and a shopping cart. All of
 * these tables are created by onCreate and reached through one shared helper from getInstance.
 * Readers turn cursor rows into model objects either by column name or by the column positions
 * fixed in onCreate, so the CREATE statements and the positional readers must change together. The
 * cart pricing methods list the cart through getCartItems, then rewrite each listed row's amount
 * inside one transaction, spreading a cart-wide charge, discount, coupon or offer across items in
 * proportion to their amounts. The static helpers take the database as an argument, so they can
 * run inside a transaction that another method has opened.
 */
package com.alvorio.dailyhoroscope.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.model.DailyPredictionModel;
import com.alvorio.dailyhoroscope.model.HoroscopePurchaseData;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance is meant to be shared through getInstance; both getInstance and the constructor
 * write its static fields.
 */
public final class DailyHoroscopeDatabase extends SQLiteOpenHelper {
    /**
     * Holds the helper built on the first getInstance call and stays null until then.
     */
    public static DailyHoroscopeDatabase instance;
    /**
     * Context used by the cart readers to look up the default currency; getInstance replaces it on
     * every call, so it holds the most recent caller's context.
     */
    public static Context appContext;

    public DailyHoroscopeDatabase(Context context) {
        // Schema version 2: opening a file written at a lower version runs onUpgrade, which drops
        // and recreates most tables, while a new file runs onCreate.
        super(context, "DailyHoroscope_database", null, 2);

        appContext = context;
        // Create any missing tables right away.
        SQLiteDatabase db = getWritableDatabase();
        // getWritableDatabase already runs onCreate for a new file; calling it again also adds any
        // table missing from an existing file. Every statement uses CREATE TABLE IF NOT EXISTS, so
        // the repeat is harmless, but it never adds new columns to a table that already exists.
        onCreate(db);
    }

    /**
     * Looks cartDataTable up in sqlite_master so callers can skip cart work when the table is
     * absent instead of getting an error; the cursor is closed on both branches.
     */
    public static boolean hasCartTable(SQLiteDatabase db) {
        Cursor mCursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='cartDataTable'", null);
        if (mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        } else {
            mCursor.close();
            return false;
        }
    }


    /**
     * Builds a fixed JSON reply in which error holds the string "true" rather than a boolean,
     * together with a generic message; JSONException from put is swallowed.
     */
    public static JSONObject errorResponse() {
        JSONObject object = new JSONObject();
        try {
            object.put("error", "true");
            object.put("message", "API call not completed");
        } catch (Exception ignored) {
        }
        return object;

    }

    /**
     * Builds the helper from the application context on first use. appContext is first set to the
     * caller's context, and on that first call only the constructor then overwrites it with the
     * application context.
     */
    public static DailyHoroscopeDatabase getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (DailyHoroscopeDatabase.class) {
                instance = new DailyHoroscopeDatabase(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Returns the amount text of the cart row with the given id, or an empty string when no row
     * matches; id is the primary key, so the loop sees at most one row. Callers pass the result to
     * Double.parseDouble, which throws NumberFormatException on the empty string, so a missing row
     * aborts their whole batch.
     */
    public static String getCartAmount(SQLiteDatabase db, String id) {
        Cursor Cursor = null;
        String amount = "";
        Cursor = db.query("cartDataTable", new String[]{ "id", "productSku", "amount" }, "id=?", new String[]{ id }, null, null, null);
        if (Cursor != null && Cursor.getCount() > 0) {
            if (Cursor.moveToFirst()) {
                do {
                    amount = Cursor.getString(Cursor.getColumnIndex("amount"));
                } while (Cursor.moveToNext());
            }
        }
        if (Cursor != null) {
            Cursor.close();
        }
        return amount;
    }

    /**
     * Reads the cart row with the given id into a list of zero or one CartDataModel; moveToFirst
     * alone is enough because id is the primary key.
     */
    public static ArrayList getCartItem(SQLiteDatabase db, String productId) {
        ArrayList cartDataModelArrayList = new ArrayList();
        String selectQuery = "SELECT * FROM " + "cartDataTable" + " WHERE " + "id" + " = ?";
        Cursor cartCursor = db.rawQuery(selectQuery, new String[]{productId});
        if (cartCursor != null && cartCursor.getCount() > 0) {
            if (cartCursor.moveToFirst()) {
                // The currency defaults to the StaticMethods.getCurrency value for appContext and
                // is replaced below by the row's own cart_currency when that column exists.
                String cartCurrency = StaticMethods.getCurrency(appContext);
                String productId1 = cartCursor.getString(cartCursor.getColumnIndex("id"));
                String productName = cartCursor.getString(cartCursor.getColumnIndex("productName"));
                String productSku = cartCursor.getString(cartCursor.getColumnIndex("productSku"));
                String amount = cartCursor.getString(cartCursor.getColumnIndex("amount"));
                String userProfileData = cartCursor.getString(cartCursor.getColumnIndex("userProfile"));
                String poruthamData = cartCursor.getString(cartCursor.getColumnIndex("poruthamData"));
                String reportLanguage = cartCursor.getString(cartCursor.getColumnIndex("reportLanguage"));
                String basePrice = cartCursor.getString(cartCursor.getColumnIndex("basePrice"));
                String defaultDiscount = cartCursor.getString(cartCursor.getColumnIndex("defaultDiscount"));
                String appDiscount = cartCursor.getString(cartCursor.getColumnIndex("appDiscount"));
                String subscriptionDiscount = cartCursor.getString(cartCursor.getColumnIndex("subscriptionDiscount"));
                String couponDiscount = cartCursor.getString(cartCursor.getColumnIndex("couponDiscount"));
                String couponCode = cartCursor.getString(cartCursor.getColumnIndex("couponCode"));
                String timeStamp = cartCursor.getString(cartCursor.getColumnIndex("timeStamp"));
                String consultationData = cartCursor.getString(cartCursor.getColumnIndex("consultationData"));
                String profileIndex = cartCursor.getString(cartCursor.getColumnIndex("profileIndex"));
                String partnerProfileIndex = cartCursor.getString(cartCursor.getColumnIndex("partnerProfileIndex"));
                String cartCurrencyDb;
                // getColumnIndex returns -1 when the column is absent, which happens on a cart
                // table that already existed without it, because CREATE TABLE IF NOT EXISTS never
                // alters a table. A stored null still replaces the default.
                if (cartCursor.getColumnIndex("cart_currency") != -1) {
                    cartCurrencyDb = cartCursor.getString(cartCursor.getColumnIndex("cart_currency"));
                    cartCurrency = cartCurrencyDb;
                }
                String productImage = "";
                String productStatus = "";
                // Image and status are read only when both columns exist; if either one is
                // missing, both stay empty strings.
                if (cartCursor.getColumnIndex("cart_product_image") != -1 && cartCursor.getColumnIndex("cart_product_status") != -1) {
                    productImage = cartCursor.getString(cartCursor.getColumnIndex("cart_product_image"));
                    productStatus = cartCursor.getString(cartCursor.getColumnIndex("cart_product_status"));
                }

                // Argument order differs from column order: profileIndex and partnerProfileIndex
                // come before consultationData, followed by currency, image and status.
                CartDataModel asset = new CartDataModel(productId1, productName, productSku, amount, userProfileData, poruthamData, reportLanguage, basePrice, defaultDiscount, appDiscount, subscriptionDiscount, couponDiscount, couponCode, timeStamp, profileIndex, partnerProfileIndex, consultationData, cartCurrency, productImage, productStatus);


                cartDataModelArrayList.add(asset);
            }
        }
        if (cartCursor != null) {
            cartCursor.close();
        }
        return cartDataModelArrayList;
    }


    /**
     * Any failure, such as userSookshmaPrana being absent, is swallowed, and the method then
     * reports the table as empty (true).
     */
    public final Boolean isSookshmaPranaEmpty() {
        Boolean bool = true;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String countQuery = "SELECT count(*) FROM " + "userSookshmaPrana";
            Cursor c = db.rawQuery(countQuery, null);
            c.moveToFirst();
            int iCount = c.getCount();
            c.close();
            if (iCount > 0) {
                bool = false;
            }
        } catch (Exception ignored) {
        }
        return bool;
    }

    /**
     * COUNT(*) yields one row whose first column is the row count, and 0 means empty. The query
     * throws if cartDataTable does not exist, so getCartItems calls hasCartTable before this.
     */
    public final Boolean isCartEmpty() {
        String countQuery = "SELECT COUNT(*) FROM " + "cartDataTable";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        boolean isEmpty = true;
        if (cursor != null && cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            isEmpty = count == 0;  // If the count is 0, the table is empty
        }

        cursor.close();
        return isEmpty;
    }

    /**
     * Unlike isSookshmaPranaEmpty, this method does not catch query errors, so a missing
     * tbl_astrologer reaches the caller as an exception.
     */
    public final Boolean hasAstrologers() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT count(*) FROM " + "tbl_astrologer";

        Cursor c = db.rawQuery(countQuery, null);
        c.moveToFirst();
        int iCount = c.getCount();
        c.close();
        return iCount > 0;
    }

    /**
     * Adds a cart-wide convenience charge to each cart row in proportion to its share of
     * cartAmount. With cartAmount 1000, convenienceCharge 40 and a row of 250: 250 / 1000 * 100 =
     * 25 percent, and 25 * 40 / 100 = 10, so the row becomes 260. The added parts total
     * convenienceCharge only when cartAmount equals the sum of the row amounts. A cartAmount of
     * zero gives Infinity or NaN, which String.valueOf stores as text.
     */
    public final int applyCharge(double cartAmount, double convenienceCharge) {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The list is read before the transaction opens, and each amount is then re-read from
            // the table by id rather than taken from the list.
            ArrayList<CartDataModel> cartList = getCartItems();
            db.beginTransaction();
            for (int i = 0; i < cartList.size(); i++) {
                ContentValues values = new ContentValues();
                double finalAmount = 0.0, amount = 0.0;
                amount = Double.parseDouble(getCartAmount(db, cartList.get(i).getProductId()));
                double charges = amount / cartAmount * 100.0;
                charges = charges * convenienceCharge / 100.0;
                finalAmount = amount + charges;
                values.put("amount", String.valueOf(finalAmount));
                // count keeps only the result of the last update, normally 1, and is not a total
                // over all rows.
                count = db.update("cartDataTable", values, "id = ?", new String[]{ cartList.get(i).getProductId() });
            }
            // Without setTransactionSuccessful, endTransaction rolls back. Any exception in the
            // loop, such as an unparsable amount, therefore discards every row already updated,
            // and the method still returns the last count.
            db.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Spreads a cart-wide discount over ordinary items. Despite its name, discountPer is used as
     * an amount that is shared out in proportion, not as a percentage. cartAmount is first reduced
     * by subscriptionDisc, so each share is taken of the total left after the subscription
     * discount.
     */
    public final int applyDiscount(Double discountPer, double cartAmount, boolean applySubscription, double discAmount, double subscriptionDisc) {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ArrayList<CartDataModel> cartList = getCartItems();
            double cartAmountCopy = cartAmount;
            cartAmount = cartAmount - subscriptionDisc;
            db.beginTransaction();
            for (int i = 0; i < cartList.size(); i++) {
                ContentValues values = new ContentValues();
                double finalAmount = 0.0, amount = 0.0;
                amount = Double.parseDouble(getCartAmount(db, cartList.get(i).getProductId()));
                // Items with SKU PCOL or PPOL, and items that carry consultation data, keep their
                // amount. getConsultationData must not be null, or equals throws and the whole
                // batch rolls back. Example: cartAmount 1000, subscriptionDisc 0, a row of 250 and
                // discountPer 100 give 250 / 1000 * 100 = 25, then 25 * 100 / 100 = 25 off,
                // leaving 225.
                if (!cartList.get(i).getProductSku().equals("PCOL") && !cartList.get(i).getProductSku().equals("PPOL") && cartList.get(i).getConsultationData().equals("")) {
                    double charges = amount / cartAmount * 100.0;
                    charges = charges * discountPer / 100.0;
                    finalAmount = amount - charges;
                } else {
                    finalAmount = amount;
                }
                // With applySubscription, a share of discAmount is added back, measured against
                // the pre-subscription total minus discountPer. A row of 225 with cartAmountCopy
                // 1000, discountPer 100 and discAmount 90 gives 225 / 900 * 100 = 25, then 25 * 90
                // / 100 = 22.5, so 247.5. This step runs for every item, including the excluded
                // SKUs.
                if (applySubscription) {
                    double discount = finalAmount / (cartAmountCopy - discountPer) * 100.0;
                    discount = discount * discAmount / 100.0;
                    finalAmount = finalAmount + discount;
                }

                values.put("amount", String.valueOf(finalAmount));
                // As in applyCharge, only the row count of the last update is returned, and a
                // failure rolls back every row.
                count = db.update("cartDataTable", values, "id = ?", new String[]{ cartList.get(i).getProductId() });
            }
            db.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            db.endTransaction();
        }
        return count;
    }


    /**
     * Rewrites each cart amount for a coupon. couponAmount is cartAmount minus couponDiscount, and
     * each ordinary item loses its share of that difference, measured against cartAmount minus
     * subscriptionDisc, so couponDiscount acts as the total left after the coupon. Example:
     * cartAmount 1000, couponDiscount 900, subscriptionDisc 0 and a row of 250 give 250 / 1000 *
     * 100 = 25, then 25 * 100 / 100 = 25 off, leaving 225.
     */
    public final int applyCoupon(String couponId, Double discountPer, double cartAmount, double couponDiscount, boolean applySubscription, double discAmount, double subscriptionDisc) {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ArrayList<CartDataModel> cartList = getCartItems();
            double couponAmount = cartAmount - couponDiscount;
            cartAmount = cartAmount - subscriptionDisc;
            db.beginTransaction();
            for (int i = 0; i < cartList.size(); i++) {
                ContentValues values = new ContentValues();
                double finalAmount = 0.0, amount = 0.0;
                if (!cartList.get(i).getProductSku().equals("PCOL") && !cartList.get(i).getProductSku().equals("PPOL") && cartList.get(i).getConsultationData().equals("")) {
                    amount = Double.parseDouble(getCartAmount(db, cartList.get(i).getProductId()));
                    double charges = amount / cartAmount * 100.0;
                    charges = charges * couponAmount / 100.0;
                    finalAmount = amount - charges;
                    // A positive discountPer takes a further share, measured against
                    // couponDiscount minus subscriptionDisc. Continuing the example with
                    // discountPer 90: 225 / 900 * 100 = 25, and 25 * 90 / 100 = 22.5 off, leaving
                    // 202.5.
                    if (discountPer > 0) {
                        double discount = finalAmount / (couponDiscount - subscriptionDisc) * 100.0;
                        discount = discount * discountPer / 100.0;
                        finalAmount = finalAmount - discount;
                    }
                    // Only rows that receive the coupon get couponCode set; excluded rows keep
                    // their stored code because values lacks that key for them.
                    values.put("couponCode", couponId);
                } else {
                    // Excluded SKUs and consultation items keep their stored amount, but they
                    // still go through the subscription step below.
                    finalAmount = Double.parseDouble(getCartAmount(db, cartList.get(i).getProductId()));
                }
                if (applySubscription) {
                    // The subscription share added back is measured against couponDiscount minus
                    // discountPer. Continuing the example with discAmount 81: 202.5 / 810 * 100 =
                    // 25, and 25 * 81 / 100 = 20.25, so the row ends at 222.75.
                    double discount = finalAmount / (couponDiscount - discountPer) * 100.0;
                    discount = discount * discAmount / 100.0;
                    finalAmount = finalAmount + discount;
                }

                values.put("amount", String.valueOf(finalAmount));
                count = db.update("cartDataTable", values, "id = ?", new String[]{ cartList.get(i).getProductId() });
            }
            db.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Applies an offer described by the JSON text in offerId. Its offervalue is subtracted as a
     * flat amount from each eligible item, and the whole JSON text is stored as that row's
     * couponCode. eligibleProdIds is checked with contains, which uses equals, so it must hold
     * Strings equal to the stored product ids.
     */
    public final int applyOffer(String offerId, ArrayList eligibleProdIds, Double discountPer, double cartAmount, double couponDiscount, boolean applySubscription, double discAmount, double subscriptionDisc) {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            JSONObject jsonObject = new JSONObject(offerId);
            double couponAmount = cartAmount - couponDiscount;
            cartAmount = cartAmount - subscriptionDisc;
            String offerValue;
            // offervalue must parse as a double; the value is kept as text and parsed again for
            // each eligible item.
            offerValue = String.valueOf(Double.parseDouble(jsonObject.getString("offervalue")));
            ArrayList<CartDataModel> cartList = getCartItems();
            db.beginTransaction();
            for (int i = 0; i < cartList.size(); i++) {
                ContentValues values = new ContentValues();
                double finalAmount = 0.0, amount = 0.0;
                // finalAmount starts from the stored amount, so rows that are not eligible keep it
                // unless the discountPer step below changes it.
                finalAmount = Double.parseDouble(getCartAmount(db, cartList.get(i).getProductId()));
                if (!cartList.get(i).getProductSku().equals("PCOL") && !cartList.get(i).getProductSku().equals("PPOL") && cartList.get(i).getConsultationData().equals("")) {
                    if (eligibleProdIds.contains(cartList.get(i).getProductId())) {
                        amount = Double.parseDouble(getCartAmount(db, cartList.get(i).getProductId()));
                        finalAmount = amount - Double.parseDouble(offerValue);
                        values.put("couponCode", offerId);
                    }
                    // cartAmount - couponAmount reduces to couponDiscount - subscriptionDisc, so
                    // charges is the item's percentage of that total, and a positive discountPer
                    // removes discountPer percent of that percentage. Example: offervalue 50 turns
                    // an eligible row of 250 into 200; with couponDiscount 800 and
                    // subscriptionDisc 0, 200 / 800 * 100 = 25, and discountPer 40 takes 25 * 40 /
                    // 100 = 10, leaving 190. This step runs for ordinary rows whether or not they
                    // are eligible.
                    double charges = finalAmount / (cartAmount - couponAmount) * 100.0;
                    if (discountPer > 0) {
                        double discount = charges * discountPer / 100.0;
                        finalAmount = finalAmount - discount;
                    }
                }

                // The subscription share uses couponDiscount minus discountPer, as in applyCoupon,
                // and applies to every row, including PCOL, PPOL and consultation items.
                if (applySubscription) {
                    double discount = finalAmount / (couponDiscount - discountPer) * 100.0;
                    discount = discount * discAmount / 100.0;
                    finalAmount = finalAmount + discount;
                }

                values.put("amount", String.valueOf(finalAmount));
                count = db.update("cartDataTable", values, "id = ?", new String[]{ cartList.get(i).getProductId() });
            }
            db.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Returns the availableLanguages text stored for the SKU, taking the last matching row's value
     * if several exist, or an empty string when none does.
     */
    public final String getAvailableLanguages(String productSku) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor Cursor = null;
        String languageData = "";
        Cursor = db.query("tableProductLanguage", new String[]{ "availableLanguages" }, "productSku=?", new String[]{ productSku }, null, null, null);
        if (Cursor != null && Cursor.getCount() != 0) {
            if (Cursor.moveToFirst()) {
                do {
                    languageData = Cursor.getString(Cursor.getColumnIndex("availableLanguages"));
                } while (Cursor.moveToNext());
            }
        }
        if (Cursor != null) {
            Cursor.close();
        }
        return languageData;
    }

    /**
     * Deletes every cart row only when the table exists, so a file without cartDataTable is left
     * untouched instead of raising an error. A readable handle is enough for the sqlite_master
     * lookup, and the writable one is fetched only for the delete.
     */
    public final void clearCart() {
        SQLiteDatabase db = this.getReadableDatabase();
        if (hasCartTable(db)) {
            db = this.getWritableDatabase();
            db.beginTransaction();
            db.delete("cartDataTable", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Empties User_Temp_table inside its own transaction; onCreate creates the table, so it is
     * present once the helper is built.
     */
    public final void clearTempUsers() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        db.execSQL("delete from " + "User_Temp_table");
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Collects column 1 of singleProdTable, which by the onCreate column order is userId, as
     * strings in table order.
     */
    public final ArrayList<String> getSingleProductIds() {
        ArrayList<String> productList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM " + "singleProdTable";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    productList.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return productList;
    }

    /**
     * Returns lightweight cart models holding only id, SKU and amount for every row with the given
     * SKU; an unknown SKU gives an empty list.
     */
    public final ArrayList<CartDataModel> getCartItemsByProductSku(String productSku) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CartDataModel> productList = new ArrayList<>();
        Cursor Cursor = db.query("cartDataTable", new String[]{ "id", "productSku", "amount" }, "productSku=?", new String[]{ productSku }, null, null, null);
        if (Cursor != null && Cursor.getCount() > 0) {
            if (Cursor.moveToFirst()) {
                do {
                    String productId = Cursor.getString(Cursor.getColumnIndex("id"));
                    String sku = Cursor.getString(Cursor.getColumnIndex("productSku"));
                    String amount = Cursor.getString(Cursor.getColumnIndex("amount"));
                    CartDataModel asset = new CartDataModel(productId, sku, amount);
                    productList.add(asset);
                } while (Cursor.moveToNext());
            }
        }
        if (Cursor != null) {
            Cursor.close();
        }
        return productList;
    }

    /**
     * Builds one UserVarients per User_table row by column position, which follows the onCreate
     * order: 0 userId, 1 name, 2 dob, 3 tob, 4 gender, 5 lang, 6 place, 7 place JSON, 8 daily
     * horoscope, 9 style, 10 horoscope. Reordering the table's columns would silently swap fields.
     */
    public final ArrayList<UserVarients> getAllUsers() {
        ArrayList<UserVarients> usersArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT  * FROM " + "User_table";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        UserVarients userVariantsDO = new UserVarients();
                        // userId is read as text and parsed. Any failure ends the loop, and
                        // because the exception is swallowed, the users built so far are still
                        // returned.
                        int userId = Integer.parseInt(cursor.getString(0));
                        userVariantsDO.setUserId(userId);
                        userVariantsDO.setUserName(cursor.getString(1));
                        userVariantsDO.setUserDob(cursor.getString(2));
                        userVariantsDO.setUserTob(cursor.getString(3));
                        userVariantsDO.setUserGender(cursor.getString(4));
                        userVariantsDO.setUserLang(cursor.getString(5));
                        userVariantsDO.setUserPob(cursor.getString(6));
                        userVariantsDO.setUserPlaceJson(cursor.getString(7));
                        userVariantsDO.setUserDailyHoroscope(cursor.getString(8));
                        userVariantsDO.setHoroscopeStyle(cursor.getString(9));
                        userVariantsDO.setUserHoroscope(cursor.getString(10));

                        usersArrayList.add(userVariantsDO);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ignored) {
        } finally {
            // The cursor is closed whether or not reading failed, and an error from close is
            // ignored too.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ignore) {
            }
        }
        return usersArrayList;
    }

    /**
     * Returns every cart row as a full CartDataModel, newest first by timeStamp, or an empty list
     * when the table is missing or empty. timeStamp is TEXT, so DESC sorts by string order, which
     * matches time order only when all stamps share one fixed-width format.
     */
    public final ArrayList<CartDataModel> getCartItems() {
        ArrayList cartDataModelArrayList = new ArrayList();
        String selectQuery = "SELECT * FROM " + "cartDataTable" + " ORDER BY " + "timeStamp" + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // && short-circuits, so isCartEmpty, which throws on a missing table, runs only after
        // hasCartTable confirms the table exists.
        if (hasCartTable(db) && !isCartEmpty()) {
            Cursor cartCursor = db.rawQuery(selectQuery, null);
            if (cartCursor != null && cartCursor.getCount() > 0) {
                if (cartCursor.moveToFirst()) {
                    do {
                        // The default currency is looked up for each row and replaced by the row's
                        // cart_currency when that column exists, as in getCartItem.
                        String cartCurrency = StaticMethods.getCurrency(appContext);
                        String productId = cartCursor.getString(cartCursor.getColumnIndex("id"));
                        String productName = cartCursor.getString(cartCursor.getColumnIndex("productName"));
                        String productSku = cartCursor.getString(cartCursor.getColumnIndex("productSku"));
                        String amount = cartCursor.getString(cartCursor.getColumnIndex("amount"));
                        String userProfileData = cartCursor.getString(cartCursor.getColumnIndex("userProfile"));
                        String poruthamData = cartCursor.getString(cartCursor.getColumnIndex("poruthamData"));
                        String reportLanguage = cartCursor.getString(cartCursor.getColumnIndex("reportLanguage"));
                        String basePrice = cartCursor.getString(cartCursor.getColumnIndex("basePrice"));
                        String defaultDiscount = cartCursor.getString(cartCursor.getColumnIndex("defaultDiscount"));
                        String appDiscount = cartCursor.getString(cartCursor.getColumnIndex("appDiscount"));
                        String subscriptionDiscount = cartCursor.getString(cartCursor.getColumnIndex("subscriptionDiscount"));
                        String couponDiscount = cartCursor.getString(cartCursor.getColumnIndex("couponDiscount"));
                        String couponCode = cartCursor.getString(cartCursor.getColumnIndex("couponCode"));
                        String timeStamp = cartCursor.getString(cartCursor.getColumnIndex("timeStamp"));
                        String consultationData = cartCursor.getString(cartCursor.getColumnIndex("consultationData"));
                        String profileIndex = cartCursor.getString(cartCursor.getColumnIndex("profileIndex"));
                        String partnerProfileIndex = cartCursor.getString(cartCursor.getColumnIndex("partnerProfileIndex"));
                        if (cartCursor.getColumnIndex("cart_currency") != -1) {
                            String cartCurrencyDb = cartCursor.getString(cartCursor.getColumnIndex("cart_currency"));
                            cartCurrency = cartCurrencyDb;
                        }
                        String productImage = "";
                        String productStatus = "";
                        if (cartCursor.getColumnIndex("cart_product_image") != -1 && cartCursor.getColumnIndex("cart_product_status") != -1) {
                            productImage = cartCursor.getString(cartCursor.getColumnIndex("cart_product_image"));
                            productStatus = cartCursor.getString(cartCursor.getColumnIndex("cart_product_status"));
                        }

                        CartDataModel asset = new CartDataModel(productId, productName, productSku, amount, userProfileData, poruthamData, reportLanguage, basePrice, defaultDiscount, appDiscount, subscriptionDiscount, couponDiscount, couponCode, timeStamp, profileIndex, partnerProfileIndex, consultationData, cartCurrency, productImage, productStatus);


                        cartDataModelArrayList.add(asset);
                    } while (cartCursor.moveToNext());
                }
            }
            if (cartCursor != null) {
                cartCursor.close();
            }
        }
        return cartDataModelArrayList;
    }


    /**
     * Reads each tbl_astrologer row by position, skipping index 0, the local id. The model
     * constructor takes description before image, so columns 5 and 6 are read into the matching
     * variables.
     */
    public final ArrayList<AstrologerModel> getAstrologers() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<AstrologerModel> astrologerArrayList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + "tbl_astrologer";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    String version = cursor.getString(1);
                    String astrologer_id = cursor.getString(2);
                    String status = cursor.getString(3);
                    String name = cursor.getString(4);
                    String image = cursor.getString(6);
                    String description = cursor.getString(5);
                    String detailDescription = cursor.getString(7);
                    String expertise = cursor.getString(8);
                    String education = cursor.getString(9);
                    String achievement = cursor.getString(10);
                    String language = cursor.getString(11);
                    String service = cursor.getString(12);
                    String category = cursor.getString(13);
                    String area = cursor.getString(14);
                    String experience = cursor.getString(15);
                    String consultationType = cursor.getString(16);
                    astrologerArrayList.add(new AstrologerModel(version, astrologer_id, status, name, description, image, detailDescription, expertise, education, achievement, language, service, category, area, experience, consultationType));
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return astrologerArrayList;
    }

    /**
     * Maps each horoscopePurchaseTable row to HoroscopePurchaseData by column name. The userId in
     * each model is the key this table assigned on insert, since insertHoroscopePurchase never
     * binds it.
     */
    public final ArrayList getHoroscopePurchases() {
        ArrayList horoscopePurchaseDataArrayList = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "SELECT * FROM " + "horoscopePurchaseTable";
        Cursor c = db.rawQuery(Query, null);

        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String userId = c.getString(c.getColumnIndex("userId"));
                    String userName = c.getString(c.getColumnIndex("userName"));
                    String userDob = c.getString(c.getColumnIndex("userDob"));
                    String userTob = c.getString(c.getColumnIndex("userTob"));
                    String userPlace = c.getString(c.getColumnIndex("userPlace"));
                    String userGender = c.getString(c.getColumnIndex("userGender"));
                    String userLang = c.getString(c.getColumnIndex("userLang"));
                    String isUpdated = c.getString(c.getColumnIndex("isUpdated"));
                    String isDeleted = c.getString(c.getColumnIndex("isDeleted"));
                    String reportId = c.getString(c.getColumnIndex("reportId"));
                    String reportLanguage = c.getString(c.getColumnIndex("reportLanguage"));
                    String reportType = c.getString(c.getColumnIndex("reportType"));

                    HoroscopePurchaseData asset = new HoroscopePurchaseData(userId, userName, userDob, userTob, userPlace, userGender, userLang, isUpdated, isDeleted, reportId, reportLanguage, reportType);

                    horoscopePurchaseDataArrayList.add(asset);
                } while (c.moveToNext());
            }
        }
        if (c != null) {
            c.close();
        }
        return horoscopePurchaseDataArrayList;
    }

    /**
     * Produces a text dump that lists each row's columns after the id, each followed by |||, with
     * rows separated by a line of equals signs. Null cells appear as the text null, because
     * StringBuilder appends a null String that way.
     */
    public final String dumpSookshmaPrana() {
        StringBuilder dumpString = new StringBuilder();
        dumpString.append("");
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + "userSookshmaPrana";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int count = cursor.getColumnCount();
                    for (int i = 1; i < count; i++) {
                        dumpString.append(cursor.getString(i)).append("|||");
                    }
                    dumpString.append("\n" + "===============" + "\n");
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return dumpString.toString();
    }

    /**
     * Uses the same layout as dumpSookshmaPrana for User_table, leaving out column 0, userId.
     */
    public final String dumpUsers() {
        StringBuilder dumpString = new StringBuilder();
        dumpString.append("");
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + "User_table";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int count = cursor.getColumnCount();
                    for (int i = 1; i < count; i++) {
                        dumpString.append(cursor.getString(i)).append("|||");
                    }
                    dumpString.append("\n" + "===============" + "\n");
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return dumpString.toString();
    }

    /**
     * Uses the same layout for userDailyHoroscope, leaving out its autoincrement id.
     */
    public final String dumpDailyHoroscope() {
        StringBuilder dumpString = new StringBuilder();
        dumpString.append("");
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + "userDailyHoroscope";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int count = cursor.getColumnCount();
                    for (int i = 1; i < count; i++) {
                        dumpString.append(cursor.getString(i)).append("|||");
                    }
                    dumpString.append("\n" + "===============" + "\n");
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return dumpString.toString();
    }

    /**
     * Returns a UserVarients with the requested id set even when no row matches. Its other fields
     * are filled only when a row with that userId exists and otherwise keep UserVarients'
     * defaults, so callers get an object rather than null for an unknown id.
     */
    public final UserVarients getUser(long id) {
        Cursor Cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor = db.query("User_table", new String[]{ "userName", "userDob", "userTob", "userGender", "userLang", "userPlace", "userPlaceJson", "userDailyHoro", "userHoroscope", "userHoroscopeStyle", "userId" }, "userId=?", new String[]{ String.valueOf(id) }, null, null, null, null);
        UserVarients userVariantsDO = new UserVarients();
        userVariantsDO.setUserId(id);
        if (Cursor != null) {
            try {
                if (Cursor.getCount() != 0) {
                    Cursor.moveToFirst();
                    // Positions follow the projection above, not the table, so 8 is userHoroscope
                    // and 9 is userHoroscopeStyle.
                    userVariantsDO.setUserName(Cursor.getString(0));
                    userVariantsDO.setUserDob(Cursor.getString(1));
                    userVariantsDO.setUserTob(Cursor.getString(2));
                    userVariantsDO.setUserGender(Cursor.getString(3));
                    userVariantsDO.setUserLang(Cursor.getString(4));
                    userVariantsDO.setUserPob(Cursor.getString(5));
                    userVariantsDO.setUserPlaceJson(Cursor.getString(6));
                    userVariantsDO.setUserDailyHoroscope(Cursor.getString(7));
                    userVariantsDO.setUserHoroscope(Cursor.getString(8));
                    userVariantsDO.setHoroscopeStyle(Cursor.getString(9));
                    // The id is replaced with the stored value; a parse failure is printed and
                    // keeps the fields set so far.
                    userVariantsDO.setUserId(Long.parseLong(Cursor.getString(10)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Cursor != null) {
            Cursor.close();
        }
        return userVariantsDO;
    }

    /**
     * Inserts a new User_table row and returns its row id, which becomes userId because that
     * column is INTEGER PRIMARY KEY. userId is not bound and no other column has a unique
     * constraint, so each call adds a row. SQLiteStatement.bindString rejects null, so the first
     * seven fields must be non-null or the method returns 0; the last three are turned into empty
     * strings when null.
     */
    public final long insertUser(UserVarients userVariantsDO) {
        long rowId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO " + "User_table" + " (" + "userName" + "," + "userDob" + "," + "userTob" + "," + "userGender" + "," + "userLang" + "," + "userPlace" + "," + "userPlaceJson" + "," + "userDailyHoro" + "," + "userHoroscopeStyle" + "," + "userHoroscope" + ") VALUES (?,?,?,?,?,?,?,?,?,?)");
            stmt.bindString(1, userVariantsDO.getUserName());
            stmt.bindString(2, userVariantsDO.getUserDob());
            stmt.bindString(3, userVariantsDO.getUserTob());
            stmt.bindString(4, userVariantsDO.getUserGender());
            stmt.bindString(5, userVariantsDO.getUserLang());
            stmt.bindString(6, userVariantsDO.getUserPob());
            stmt.bindString(7, userVariantsDO.getUserPlaceJson());
            stmt.bindString(8, userVariantsDO.getUserDailyHoroscope() == null ? "" : userVariantsDO.getUserDailyHoroscope());
            stmt.bindString(9, userVariantsDO.getHoroscopeStyle() == null ? "" : userVariantsDO.getHoroscopeStyle());
            stmt.bindString(10, userVariantsDO.getUserHoroscope() == null ? "" : userVariantsDO.getUserHoroscope());
            rowId = stmt.executeInsert();
            stmt.clearBindings();
            db.setTransactionSuccessful();
        } catch (Exception ignored) {
            // On failure setTransactionSuccessful is skipped, so the endTransaction below rolls
            // the insert back.
            rowId = 0;
        }
        db.endTransaction();
        return rowId;
    }

    /**
     * Overwrites all ten profile fields of the row whose userId equals uid and returns the number
     * of rows changed, which is 0 for an unknown uid. ContentValues accepts nulls, so null fields
     * are stored as NULL, while insertUser turns them into empty strings or rejects them.
     */
    public final int updateUser(UserVarients userVariantsDO, long uid) {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("userName", userVariantsDO.getUserName());
        values.put("userDob", userVariantsDO.getUserDob());
        values.put("userTob", userVariantsDO.getUserTob());
        values.put("userGender", userVariantsDO.getUserGender());
        values.put("userLang", userVariantsDO.getUserLang());
        values.put("userPlace", userVariantsDO.getUserPob());
        values.put("userPlaceJson", userVariantsDO.getUserPlaceJson());
        values.put("userDailyHoro", userVariantsDO.getUserDailyHoroscope());
        values.put("userHoroscope", userVariantsDO.getUserHoroscope());
        values.put("userHoroscopeStyle", userVariantsDO.getHoroscopeStyle());
        count = db.update("User_table", values, "userId = ?", new String[]{ String.valueOf(uid) });
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * Replaces the single temporary profile: the delete and insert share one transaction, so after
     * success User_Temp_table holds only the new row, with a freshly assigned userTempId. The
     * binding order follows this column list, where horoscope comes before style, the reverse of
     * insertUser.
     */
    public final void replaceTempUser(UserVarients userVariantsDO) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        db.execSQL("delete from " + "User_Temp_table");

        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO " + "User_Temp_table" + " (" + "userTempName" + "," + "userTempDob" + "," + "userTempTob" + "," + "userTempGender" + "," + "userTempLang" + "," + "userTempPlace" + "," + "userTempPlaceJson" + "," + "userTempDailyHoro" + "," + "userTempHoroscope" + "," + "userTempHoroscopeStyle" + ") VALUES (?,?,?,?,?,?,?,?,?,?)");
        stmt.bindString(1, userVariantsDO.getUserName());
        stmt.bindString(2, userVariantsDO.getUserDob());
        stmt.bindString(3, userVariantsDO.getUserTob());
        stmt.bindString(4, userVariantsDO.getUserGender());
        stmt.bindString(5, userVariantsDO.getUserLang());
        stmt.bindString(6, userVariantsDO.getUserPob());
        stmt.bindString(7, userVariantsDO.getUserPlaceJson());
        stmt.bindString(8, userVariantsDO.getUserDailyHoroscope() == null ? "" : userVariantsDO.getUserDailyHoroscope());
        stmt.bindString(9, userVariantsDO.getUserHoroscope() == null ? "" : userVariantsDO.getUserHoroscope());
        stmt.bindString(10, userVariantsDO.getHoroscopeStyle() == null ? "" : userVariantsDO.getHoroscopeStyle());
        stmt.execute();
        stmt.clearBindings();
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Adds one tbl_astrologer row from the model. The local id is not bound and astroId has no
     * unique constraint, so rows accumulate rather than replacing an earlier entry for the same
     * astrologer. All sixteen values must be non-null because bindString rejects null.
     */
    public final void saveAstrologer(AstrologerModel astrologerModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO " + "tbl_astrologer" + " (" + "version" + "," + "astroId" + "," + "status" + "," + "name" + "," + "description" + "," + "imageUrl" + "," + "detailDescription" + "," + "expertise" + "," + "education" + "," + "achievement" + "," + "language" + "," + "service" + "," + "category" + "," + "area" + "," + "experience" + "," + "consultation_type" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        stmt.bindString(1, astrologerModel.getAstrologer_version_code());
        stmt.bindString(2, astrologerModel.getAstrologer_id());
        stmt.bindString(3, astrologerModel.getAstrologer_status());
        stmt.bindString(4, astrologerModel.getAstrologer_name());
        stmt.bindString(5, astrologerModel.getAstrologer_description());
        stmt.bindString(6, astrologerModel.getAstrologer_image());
        stmt.bindString(7, astrologerModel.getAstrologer_detail_description());
        stmt.bindString(8, astrologerModel.getAstrologer_expertise());
        stmt.bindString(9, astrologerModel.getAstrologer_education());
        stmt.bindString(10, astrologerModel.getAstrologer_achievement());
        stmt.bindString(11, astrologerModel.getAstrologer_language());
        stmt.bindString(12, astrologerModel.getAstrologer_service());
        stmt.bindString(13, astrologerModel.getAstrologer_category());
        stmt.bindString(14, astrologerModel.getAstrologer_area());
        stmt.bindString(15, astrologerModel.getAstrologer_experience());
        stmt.bindString(16, astrologerModel.getAstrologer_consultation_type());
        stmt.execute();
        stmt.clearBindings();
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Writes all predictions in one transaction so that they commit together. Each item adds a
     * row, because the autoincrement id is not bound and no other column is unique, so saving the
     * same user and date twice stores two rows.
     */
    public final void saveDailyPredictions(ArrayList<DailyPredictionModel> predictionDataArrayList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (int i = 0; i < predictionDataArrayList.size(); i++) {
            DailyPredictionModel dailyPredictionModel = predictionDataArrayList.get(i);
            SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO " + "userDailyHoroscope" + " (" + "userId" + "," + "date" + "," + "category" + "," + "predictionData" + ") VALUES (?,?,?,?)");
            stmt.bindString(1, dailyPredictionModel.getUserId());
            stmt.bindString(2, dailyPredictionModel.getDate());
            stmt.bindString(3, dailyPredictionModel.getCategory());
            stmt.bindString(4, dailyPredictionModel.getPredictionData());
            stmt.execute();
            stmt.clearBindings();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Upserts each SKU-to-languages entry: a SKU with no row gets one inserted, while a SKU
     * already present has availableLanguages updated on every row that carries it. An empty map
     * leaves the table unchanged.
     */
    public final void saveProductLanguages(HashMap<String, String> productLanguagesHashMap) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        Iterator<Map.Entry<String, String>> it = productLanguagesHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> hashMapField = it.next();
            String selectQuery = "SELECT * FROM " + "tableProductLanguage" + " WHERE " + "productSku" + " = ?";
            // getReadableDatabase returns the database already opened for writing, so this check
            // sees rows inserted earlier in the same loop and transaction.
            Cursor Cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{ hashMapField.getKey() });
            boolean contains = false;
            if (Cursor != null && Cursor.getCount() != 0) {
                contains = Cursor.moveToFirst();
            }
            if (Cursor != null) {
                Cursor.close();
            }
            if (!contains) {
                SQLiteStatement sql = db.compileStatement("INSERT OR REPLACE INTO " + "tableProductLanguage" + " (" + "productSku" + "," + "availableLanguages" + ") VALUES (?,?)");
                sql.bindString(1, hashMapField.getKey());
                sql.bindString(2, hashMapField.getValue());
                sql.execute();
                sql.clearBindings();
            } else {
                String productSku = hashMapField.getKey();
                String availableLanguages = hashMapField.getValue();
                try {
                    Cursor mCursor = db.rawQuery("SELECT * FROM " + "tableProductLanguage" + " WHERE " + "productSku" + " = ?", new String[]{ productSku });
                    // The update runs in a transaction nested inside the outer one. If this nested
                    // part ends without success, the outer transaction is marked as failed as
                    // well, and no entry from this call is kept.
                    db.beginTransaction();
                    if (mCursor != null && mCursor.getCount() != 0) {
                        if (mCursor.moveToFirst()) {
                            do {
                                ContentValues values = new ContentValues();
                                values.put("availableLanguages", availableLanguages);
                                // The update matches by SKU, so one call already covers every row
                                // with that SKU; the do-while repeats the same update once per
                                // matching row.
                                db.update("tableProductLanguage", values, "productSku = ?", new String[]{ String.valueOf(productSku) });
                            } while (mCursor.moveToNext());
                        }
                    }
                    db.setTransactionSuccessful();
                    if (mCursor != null) {
                        mCursor.close();
                    }
                } catch (Exception ignored) {
                } finally {
                    db.endTransaction();
                }
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Finds the first purchase row matching name, date, time, gender, place and report language,
     * and sets its reportType to "1". String.valueOf turns a null field into the text "null",
     * which then matches only rows that store that text. When nothing matches, nothing changes.
     */
    public final void markReportPurchased(HoroscopePurchaseData horoscopePurchaseData) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "userName = ? AND userDob = ? AND userTob = ? AND userGender = ? AND userPlace = ? AND reportLanguage = ?";
        String[] selectParams = new String[]{ String.valueOf(horoscopePurchaseData.getUserName()), String.valueOf(horoscopePurchaseData.getUserDob()), String.valueOf(horoscopePurchaseData.getUserTob()), String.valueOf(horoscopePurchaseData.getUserGender()), String.valueOf(horoscopePurchaseData.getUserPob()), String.valueOf(horoscopePurchaseData.getReportLanguage()) };
        Cursor Cursor = db.query("horoscopePurchaseTable", new String[]{ "userId" }, selectQuery, selectParams, null, null, null, null);
        if (Cursor != null && Cursor.getCount() != 0) {
            if (Cursor.moveToFirst()) {
                // The userId read here is the purchase table's own key, so the update touches
                // exactly the row that was found.
                String id = Cursor.getString(0);
                String updateSelectQuery = "userId = ?";
                String[] selectArgs = new String[]{ id };
                ContentValues values = new ContentValues();
                values.put("reportType", "1");
                db.update("horoscopePurchaseTable", values, updateSelectQuery, selectArgs);
            }
        }
        if (Cursor != null) {
            Cursor.close();
        }
    }

    /**
     * Adds a purchase row; userId is not bound, so the table assigns the next autoincrement key.
     * Failures, including a null field rejected by bindString, are printed and not rethrown.
     */
    public final void insertHoroscopePurchase(HoroscopePurchaseData horoscopePurchaseData) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO " + "horoscopePurchaseTable" + " (" + "userName" + "," + "userDob" + "," + "userTob" + "," + "userPlace" + "," + "userGender" + "," + "userLang" + "," + "isUpdated" + "," + "isDeleted" + "," + "reportId" + "," + "reportLanguage" + "," + "reportType" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)");
            stmt.bindString(1, horoscopePurchaseData.getUserName());
            stmt.bindString(2, horoscopePurchaseData.getUserDob());
            stmt.bindString(3, horoscopePurchaseData.getUserTob());
            // The binding order follows the column list, where userPlace comes before userGender,
            // and getUserPob supplies the place.
            stmt.bindString(4, horoscopePurchaseData.getUserPob());
            stmt.bindString(5, horoscopePurchaseData.getUserGender());
            stmt.bindString(6, horoscopePurchaseData.getUserLang());
            stmt.bindString(7, horoscopePurchaseData.getIsUpdated());
            stmt.bindString(8, horoscopePurchaseData.getIsDeleted());
            stmt.bindString(9, horoscopePurchaseData.getReportId());
            stmt.bindString(10, horoscopePurchaseData.getReportLanguage());
            stmt.bindString(11, horoscopePurchaseData.getReportType());
            stmt.execute();
            stmt.clearBindings();
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the ten tables if they are absent. Column order matters here, because getAllUsers,
     * getAstrologers, getSingleProductIds and the dump methods read by position.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // userId is INTEGER PRIMARY KEY, which makes it the rowid, so the row id that insertUser
        // returns is the new userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "User_table" + "(" + "userId" + " INTEGER PRIMARY KEY," + "userName" + " TEXT," + "userDob" + " TEXT," + "userTob" + " TEXT," + "userGender" + " TEXT," + "userLang" + " TEXT," + "userPlace" + " TEXT," + "userPlaceJson" + " TEXT," + "userDailyHoro" + " TEXT," + "userHoroscopeStyle" + " TEXT," + "userHoroscope" + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "User_Temp_table" + "(" + "userTempId" + " INTEGER PRIMARY KEY," + "userTempName" + " TEXT," + "userTempDob" + " TEXT," + "userTempTob" + " TEXT," + "userTempGender" + " TEXT," + "userTempLang" + " TEXT," + "userTempPlace" + " TEXT," + "userTempPlaceJson" + " TEXT," + "userTempDailyHoro" + " TEXT," + "userTempHoroscope" + " TEXT," + "userTempHoroscopeStyle" + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "tbl_astrologer" + "(" + "id" + " INTEGER PRIMARY KEY," + "version" + " TEXT," + "astroId" + " TEXT," + "status" + " TEXT," + "name" + " TEXT," + "description" + " TEXT," + "imageUrl" + " TEXT," + "detailDescription" + " TEXT," + "expertise" + " TEXT," + "education" + " TEXT," + "achievement" + " TEXT," + "language" + " TEXT," + "service" + " TEXT," + "category" + " TEXT," + "area" + " TEXT," + "experience" + " TEXT," + "consultation_type" + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "userDailyHoroscope" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "userId" + " TEXT," + "date" + " TEXT," + "category" + " TEXT," + "predictionData" + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "userSookshmaPrana" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "userId" + " TEXT," + "startDate" + " TEXT," + "endDate" + " TEXT," + "prediction" + " TEXT," + "pointer" + " TEXT)");
        // userId here is this table's own autoincrement key, assigned separately from User_table's
        // userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "horoscopePurchaseTable" + "(" + "userId" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "userName" + " TEXT," + "userDob" + " TEXT," + "userTob" + " TEXT," + "userPlace" + " TEXT," + "userGender" + " TEXT," + "userLang" + " TEXT," + "isUpdated" + " TEXT," + "isDeleted" + " TEXT," + "reportId" + " TEXT," + "reportLanguage" + " TEXT," + "reportType" + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "userCoupleHoroscope" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "profileHoroscope" + " TEXT," + "partnerHoroscope" + " TEXT," + "paymentStatus" + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "singleProdTable" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "userId" + " TEXT," + "userProfile" + " TEXT)");
        // The last three cart columns are read only after a getColumnIndex check, because an
        // existing cartDataTable is never altered here and may lack them.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "cartDataTable" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "productName" + " TEXT," + "productSku" + " TEXT," + "amount" + " TEXT," + "userProfile" + " TEXT," + "poruthamData" + " TEXT," + "reportLanguage" + " TEXT," + "basePrice" + " TEXT," + "defaultDiscount" + " TEXT," + "appDiscount" + " TEXT," + "subscriptionDiscount" + " TEXT," + "couponDiscount" + " TEXT," + "couponCode" + " TEXT," + "profileIndex" + " TEXT,"  + "partnerProfileIndex" + " TEXT,"+ "consultationData" + " TEXT," + "timeStamp" + " TEXT," + "cart_currency" + " TEXT," + "cart_product_image" + " TEXT," + "cart_product_status" + " TEXT)");
        // productSku has no unique constraint, so saveProductLanguages checks for an existing row
        // before inserting.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "tableProductLanguage" + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "productSku" + " TEXT," + "availableLanguages" + " TEXT)");
    }

    /**
     * Called when the stored version is below 2: it drops nine tables, losing their data, and then
     * onCreate recreates them. tableProductLanguage is not dropped, so its rows survive an
     * upgrade.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + "User_table");
        db.execSQL("DROP TABLE IF EXISTS " + "tbl_astrologer");
        db.execSQL("DROP TABLE IF EXISTS " + "userDailyHoroscope");
        db.execSQL("DROP TABLE IF EXISTS " + "userSookshmaPrana");
        db.execSQL("DROP TABLE IF EXISTS " + "User_Temp_table");
        db.execSQL("DROP TABLE IF EXISTS " + "userCoupleHoroscope");
        db.execSQL("DROP TABLE IF EXISTS " + "horoscopePurchaseTable");
        db.execSQL("DROP TABLE IF EXISTS " + "cartDataTable");
        db.execSQL("DROP TABLE IF EXISTS " + "singleProdTable");
        onCreate(db);
    }

}
