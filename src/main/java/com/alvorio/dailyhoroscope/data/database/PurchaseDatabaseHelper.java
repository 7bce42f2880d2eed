/*
 * Keeps purchase records in the SQLite database "Purchase", version 3, in one table
 * purchase_history, and turns rows back into PurchaseModel objects. getInstance shares one helper
 * built on the application context, while the static context field keeps the last context passed
 * in, which onUpgrade uses to clear two preference keys. Rows enter through insertOrReplace from a
 * positional list and change through updatePurchase, which matches on order id and product type.
 * The readers sort by the date_desc text descending, two of them cap at 50 rows, and findPurchases
 * narrows by product type plus a date or a name and birth date.
 */
package com.alvorio.dailyhoroscope.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared helper created on the first getInstance call and returned by every later one.
     */
    public static PurchaseDatabaseHelper instance;
    /**
     * Overwritten by the constructor and by every getInstance call: on the first getInstance call
     * the constructor runs last and stores the application context, while later calls store
     * whatever context the caller passed. onUpgrade reads it to reach preferences.
     */
    public static Context context;

    public PurchaseDatabaseHelper(Context ctx) {
        // Opening a database stored with a lower version than 3 runs onUpgrade, which discards
        // every purchase row.
        super(ctx, "Purchase", null, 3);
        context = ctx;
    }

    /**
     * Builds the helper from ctx.getApplicationContext() only when none exists yet; every call
     * still replaces the static context with ctx.
     */
    public static PurchaseDatabaseHelper getInstance(Context ctx) {
        context = ctx;
        if (instance == null) {
            synchronized (DailyHoroscopeDatabase.class) {
                instance = new PurchaseDatabaseHelper(ctx.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Every column except the autoincrement id is TEXT, and no column besides id carries a
        // unique constraint, which decides what the INSERT OR REPLACE in insertOrReplace can
        // collide on.
        db.execSQL("CREATE TABLE IF NOT EXISTS purchase_history" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_id TEXT," +
                "user_name TEXT," +
                "user_dob TEXT," +
                "report_path TEXT," +
                "order_id TEXT," +
                "product_type TEXT," +
                "purchase_amount TEXT," +
                "purchase_status TEXT," +
                "purchase_date TEXT," +
                "product_name TEXT," +
                "date_desc TEXT," +
                "reportLanguage TEXT," +
                "profile_data TEXT," +
                "purchase_currency TEXT" +
                ")");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Ignores oldVersion and newVersion: any upgrade drops the table with all stored purchases
        // and recreates the same schema as onCreate, so the two CREATE statements must stay
        // identical. The two preference entries are then removed through the static context, which
        // the constructor has set by the time the database is opened.
        db.execSQL("DROP TABLE IF EXISTS purchase_history");
        db.execSQL("CREATE TABLE IF NOT EXISTS purchase_history" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_id TEXT," +
                "user_name TEXT," +
                "user_dob TEXT," +
                "report_path TEXT," +
                "order_id TEXT," +
                "product_type TEXT," +
                "purchase_amount TEXT," +
                "purchase_status TEXT," +
                "purchase_date TEXT," +
                "product_name TEXT," +
                "date_desc TEXT," +
                "reportLanguage TEXT," +
                "profile_data TEXT," +
                "purchase_currency TEXT" +
                ")");
        SharedPreferenceMethods.removeBoolean(context, "isUniqueConstraintRemoved");
        SharedPreferenceMethods.removeSharedPreference(context, "purchase_updated_date");
    }


    /**
     * parsedData is positional, 13 strings in the column order of the INSERT below: 0 user_id, 1
     * user_name, 2 user_dob, 3 report_path, 4 order_id, 5 product_type, 6 purchase_amount, 7
     * purchase_status, 8 purchase_date, 9 product_name, 10 date_desc, 11 profile_data, 12
     * purchase_currency. Entries 0 to 6 must be non-null Strings because bindString rejects null;
     * entries 7 to 12 may be null and are stored as empty strings. A short list, a null among the
     * first seven or a non-String entry throws, the outer catch prints it, and nothing is
     * inserted.
     */
    public final void insertOrReplace(List parsedData) {
        try {
            SQLiteDatabase sdb = getWritableDatabase();
            // Runs once per helper: SELECT * exposes the table's columns, and a getColumnIndex of
            // -1 means purchase_currency is absent, so it is added before the INSERT below names
            // it. The flag is set before the ALTER, so a failing ALTER is not tried again for this
            // helper.
            if (!purchaseCurrencyChecked) {
                try {
                    Cursor cursor = sdb.rawQuery("SELECT * FROM purchase_history", null);
                    int purchaseCurrency = cursor.getColumnIndex("purchase_currency");
                    purchaseCurrencyChecked = true;
                    if (purchaseCurrency == -1) {
                        sdb.execSQL("ALTER TABLE purchase_history ADD COLUMN purchase_currency string;");
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sdb.beginTransaction();
            // The id column is never bound, so with no other unique column no REPLACE conflict
            // arises and each call adds a new row; two calls with the same order_id leave two
            // rows.
            SQLiteStatement replaceStatement = sdb.compileStatement("INSERT OR REPLACE INTO purchase_history (" +
                    "user_id,user_name,user_dob,report_path,order_id,product_type,purchase_amount,purchase_status,purchase_date,product_name,date_desc,profile_data,purchase_currency" +
                    ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            replaceStatement.bindString(1, (String) parsedData.get(0));
            replaceStatement.bindString(2, (String) parsedData.get(1));
            replaceStatement.bindString(3, (String) parsedData.get(2));
            replaceStatement.bindString(4, (String) parsedData.get(3));
            replaceStatement.bindString(5, (String) parsedData.get(4));
            replaceStatement.bindString(6, (String) parsedData.get(5));
            replaceStatement.bindString(7, (String) parsedData.get(6));
            replaceStatement.bindString(8, parsedData.get(7) == null ? "" : (String) parsedData.get(7));
            replaceStatement.bindString(9, parsedData.get(8) == null ? "" : (String) parsedData.get(8));
            replaceStatement.bindString(10, parsedData.get(9) == null ? "" : (String) parsedData.get(9));
            replaceStatement.bindString(11, parsedData.get(10) == null ? "" : (String) parsedData.get(10));
            replaceStatement.bindString(12, parsedData.get(11) == null ? "" : (String) parsedData.get(11));
            replaceStatement.bindString(13, parsedData.get(12) == null ? "" : (String) parsedData.get(12));
            replaceStatement.execute();
            replaceStatement.clearBindings();
            sdb.setTransactionSuccessful();
            sdb.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance field read by insertOrReplace; since getInstance hands out one shared helper the
     * column check normally runs once per process, while each helper built directly with the
     * constructor starts at false again.
     */
    public boolean purchaseCurrencyChecked = false;

    /**
     * Reads every row, newest first by the date_desc text; the order is a string comparison, so it
     * follows date order only as far as the stored strings sort that way. Fields go to the
     * 12-argument PurchaseModel constructor in its own order (name, path, order id, user id, type,
     * date, status, amount, dob, product name, profile data, currency), not in column order. No
     * exception is caught here, unlike the write methods.
     */
    public final ArrayList<PurchaseModel> getAllPurchases() {
        ArrayList<PurchaseModel> purchaseList = new ArrayList<>();
        String selectQuery = "SELECT * FROM purchase_history ORDER BY date_desc DESC";
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    String uid = cursor.getString(cursor.getColumnIndex("user_id"));
                    String name = cursor.getString(cursor.getColumnIndex("user_name"));
                    String dob = cursor.getString(cursor.getColumnIndex("user_dob"));
                    String path = cursor.getString(cursor.getColumnIndex("report_path"));
                    String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                    String type = cursor.getString(cursor.getColumnIndex("product_type"));
                    String amount = cursor.getString(cursor.getColumnIndex("purchase_amount"));
                    String status = cursor.getString(cursor.getColumnIndex("purchase_status"));
                    String date = cursor.getString(cursor.getColumnIndex("purchase_date"));
                    String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                    String profile_data = cursor.getString(cursor.getColumnIndex("profile_data"));
                    String purchase_currency = cursor.getString(cursor.getColumnIndex("purchase_currency"));
                    PurchaseModel purchase = new PurchaseModel(name, path, order_id, uid, type, date,
                            status, amount, dob, product_name, profile_data, purchase_currency
                    );
                    purchaseList.add(purchase);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return purchaseList;
    }

    /**
     * Builds a text dump of every row: columns 1 onward (14 for the schema above) are appended,
     * each followed by "|||", and a separator line ends each row. Column 0 is id because SELECT *
     * returns columns in table order. A NULL cell is appended as the text null, so a row whose
     * only non-NULL column is user_id "u1" begins "u1|||null|||". An empty table returns an empty
     * string.
     */
    public final String dumpToString() {
        String outputString = "";
        String query = "SELECT * FROM purchase_history";
        Cursor c = this.getReadableDatabase().rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                do {
                    // for each column, get data
                    int columnCount = c.getColumnCount();
                    // skip the id column
                    for (int i = 1; i < columnCount; i++) {
                        // get column value
                        String columnName = c.getString(i);
                        // append value to output
                        outputString = outputString + columnName + "|||";
                    }
                    outputString = outputString + "\n===============\n";
                } while (c.moveToNext());
            }
        }
        return outputString;
    }


    /**
     * Counts rows by fetching the whole table and reading the cursor's row count; a query error
     * leaves count at 0, and the finally block closes the cursor on every path.
     */
    public final int getPurchaseCount() {
        String selectQuery = "SELECT  * FROM purchase_history";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            // return the count read so far
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * Lists up to 50 purchases with no stored report, newest first by date_desc. Only a
     * report_path equal to the empty string matches, since NULL does not satisfy = ''; rows from
     * insertOrReplace always hold a string there because index 3 is bound with bindString.
     */
    public final ArrayList<PurchaseModel> getPurchasesWithoutReport() {
        ArrayList<PurchaseModel> purchaseList = new ArrayList<>();
        String selectQuery = "SELECT * FROM purchase_history WHERE report_path = '' ORDER BY date_desc DESC  LIMIT " + 50;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    String uid = cursor.getString(cursor.getColumnIndex("user_id"));
                    String name = cursor.getString(cursor.getColumnIndex("user_name"));
                    String dob = cursor.getString(cursor.getColumnIndex("user_dob"));
                    String path = cursor.getString(cursor.getColumnIndex("report_path"));
                    String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                    String type = cursor.getString(cursor.getColumnIndex("product_type"));
                    String amount = cursor.getString(cursor.getColumnIndex("purchase_amount"));
                    String status = cursor.getString(cursor.getColumnIndex("purchase_status"));
                    String date = cursor.getString(cursor.getColumnIndex("purchase_date"));
                    String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                    String profile_data = cursor.getString(cursor.getColumnIndex("profile_data"));
                    String purchase_currency = cursor.getString(cursor.getColumnIndex("purchase_currency"));
                    PurchaseModel purchase = new PurchaseModel(name, path, order_id, uid, type, date,
                            status, amount, dob, product_name, profile_data, purchase_currency);
                    purchaseList.add(purchase);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return purchaseList;
    }

    /**
     * Same row mapping as getAllPurchases, limited to the 50 rows that sort first by date_desc
     * descending.
     */
    public final ArrayList<PurchaseModel> getRecentPurchases() {
        ArrayList<PurchaseModel> purchaseList = new ArrayList<>();
        String selectQuery = "SELECT * FROM purchase_history ORDER BY date_desc DESC  LIMIT " + 50;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    String uid = cursor.getString(cursor.getColumnIndex("user_id"));
                    String name = cursor.getString(cursor.getColumnIndex("user_name"));
                    String dob = cursor.getString(cursor.getColumnIndex("user_dob"));
                    String path = cursor.getString(cursor.getColumnIndex("report_path"));
                    String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                    String type = cursor.getString(cursor.getColumnIndex("product_type"));
                    String amount = cursor.getString(cursor.getColumnIndex("purchase_amount"));
                    String status = cursor.getString(cursor.getColumnIndex("purchase_status"));
                    String date = cursor.getString(cursor.getColumnIndex("purchase_date"));
                    String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                    String profile_data = cursor.getString(cursor.getColumnIndex("profile_data"));
                    String purchase_currency = cursor.getString(cursor.getColumnIndex("purchase_currency"));
                    PurchaseModel purchase = new PurchaseModel(name, path, order_id, uid, type, date,
                            status, amount, dob, product_name, profile_data, purchase_currency);
                    purchaseList.add(purchase);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return purchaseList;
    }

    /**
     * params is positional: 0 user name, 1 date of birth, 2 product type, 3 a date in the form
     * StaticMethods.formattedDate produces. With type 1 the SQL filters on product type alone and
     * each row's purchase_date is formatted and compared with params.get(3) in Java; with any
     * other type the SQL filters on name, birth date and product type and every returned row is
     * kept. Both paths build the five-argument PurchaseModel, and errors never escape: a bad row
     * is skipped and a failed query returns the list built so far.
     */
    public final ArrayList<PurchaseModel> findPurchases(List<String> params, int type) {
        ArrayList<PurchaseModel> purchaseList = new ArrayList<>();
        try {
            String selectQuery = "SELECT * FROM purchase_history WHERE product_type = ?";
            // params.get(2) is read for both types, so params needs at least three entries even
            // for type 1; for type 1 a missing fourth entry makes every row fail the inner try and
            // be skipped.
            String[] selectionArgs = new String[]{params.get(2)};
            if (type != 1) {
                //name, dob, product_type
                selectQuery = "SELECT * FROM purchase_history WHERE user_name = ? AND user_dob = ? AND product_type = ?";
                selectionArgs = new String[]{params.get(0), params.get(1), params.get(2)};
            }
            Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // a row that cannot be read is skipped
                        try {
                            if (type == 1) {
                                //date, product_type
                                String date = cursor.getString(cursor.getColumnIndex("purchase_date"));
                                // A null result from formattedDate throws on equals, which the
                                // inner catch turns into a skipped row.
                                String formattedDate = StaticMethods.formattedDate(date);
                                if (formattedDate.equals(params.get(3))) {
                                    String name = cursor.getString(cursor.getColumnIndex("user_name"));
                                    String dob = cursor.getString(cursor.getColumnIndex("user_dob"));
                                    String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                                    String type_value = cursor.getString(cursor.getColumnIndex("product_type"));
                                    String profile_data = cursor.getString(cursor.getColumnIndex("profile_data"));
                                    cursor.getString(cursor.getColumnIndex("reportLanguage"));
                                    PurchaseModel purchase = new PurchaseModel(name, order_id, type_value, dob, profile_data);
                                    purchaseList.add(purchase);
                                }
                            } else {
                                //name, dob, product_type
                                String name = cursor.getString(cursor.getColumnIndex("user_name"));
                                String dob = cursor.getString(cursor.getColumnIndex("user_dob"));
                                String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
                                String type_value = cursor.getString(cursor.getColumnIndex("product_type"));
                                String profile_data = cursor.getString(cursor.getColumnIndex("profile_data"));
                                cursor.getString(cursor.getColumnIndex("reportLanguage"));
                                PurchaseModel purchase = new PurchaseModel(name, order_id, type_value, dob, profile_data);
                                purchaseList.add(purchase);
                            }
                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
        }
        return purchaseList;
    }

    /**
     * updateData is positional: 0 report_path, 1 order_id, 2 product_type, 3 purchase_status, 4
     * profile_data, 5 purchase_currency, 6 product_name; all seven are written, so the key columns
     * can be rewritten too. For each stored row with the given order id and product type, types
     * other than "CU" and "SM" whose stored and new profiles are both non-empty update only when
     * the profiles describe the same person; otherwise every row with that order id and type is
     * updated. Exceptions are printed and end the call.
     */
    public final void updatePurchase(String order_id, String product_type, List updateData) {
        try {
            String selectQuery = "SELECT * FROM purchase_history WHERE order_id = ? AND product_type = ?";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{order_id, product_type});
            // The updates for all matching rows run in one transaction, committed after the loop.
            db.beginTransaction();
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String type_value = cursor.getString(cursor.getColumnIndex("product_type"));
                        if (type_value.equals(product_type)) {
                            String profile_data = cursor.getString(cursor.getColumnIndex("profile_data"));
                            String new_profile_data = (String) updateData.get(4);
                            // CU and SM, and any row where either profile is null or empty, skip
                            // the comparison and take the plain update below.
                            if (!product_type.equals("CU") && !product_type.equals("SM") && profile_data != null
                                    && !profile_data.equals("") && new_profile_data != null && !new_profile_data.equals("")) {
                                // only update when the stored profile describes the same person
                                JSONObject storedProfile = new JSONObject(profile_data);
                                JSONObject newProfile = new JSONObject(new_profile_data);
                                // The five keys are compared as strings; JSONObject.getString
                                // throws when a key is missing, which ends the whole call through
                                // the outer catch.
                                if (storedProfile.getString("name").equals(newProfile.getString("name"))
                                        && storedProfile.getString("gender").equals(newProfile.getString("gender"))
                                        && storedProfile.getString("dob").equals(newProfile.getString("dob"))
                                        && storedProfile.getString("tob").equals(newProfile.getString("tob"))
                                        && storedProfile.getString("place_name").equals(newProfile.getString("place_name"))) {
                                    ContentValues values = new ContentValues();
                                    values.put("report_path", (String) updateData.get(0));
                                    values.put("order_id", (String) updateData.get(1));
                                    values.put("product_type", (String) updateData.get(2));
                                    values.put("purchase_status", (String) updateData.get(3));
                                    values.put("profile_data", (String) updateData.get(4));
                                    values.put("purchase_currency", (String) updateData.get(5));
                                    values.put("product_name", (String) updateData.get(6));
                                    // The WHERE clause uses the new profile text, so a row changes
                                    // only if its stored profile_data already equals
                                    // updateData.get(4) character for character; matching the five
                                    // keys is not enough. For example, a stored profile with an
                                    // extra key or a different key order passes the comparison
                                    // above yet stays unchanged.
                                    db.update("purchase_history", values,
                                            "profile_data = ? AND order_id = ? AND product_type = ?",
                                            new String[]{(String) updateData.get(4), String.valueOf(order_id), product_type});
                                }
                            } else {
                                ContentValues values = new ContentValues();
                                values.put("report_path", (String) updateData.get(0));
                                values.put("order_id", (String) updateData.get(1));
                                values.put("product_type", (String) updateData.get(2));
                                values.put("purchase_status", (String) updateData.get(3));
                                values.put("profile_data", (String) updateData.get(4));
                                values.put("purchase_currency", (String) updateData.get(5));
                                values.put("product_name", (String) updateData.get(6));
                                // Updates every row with this order id and product type, so with
                                // several matching rows the same values are written once per
                                // cursor row.
                                db.update("purchase_history", values, "order_id = ? AND product_type = ?",
                                        new String[]{String.valueOf(order_id), product_type});
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
