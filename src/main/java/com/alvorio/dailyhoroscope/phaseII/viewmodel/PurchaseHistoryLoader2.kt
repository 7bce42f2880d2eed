/*
 * Fetches the user's purchase history over Volley, mirrors it into the local order database and
 * publishes the outcome through the view model's ordersLiveData. load() only builds the request
 * and registers a listener; the listener callbacks do all the work and post every result. A
 * non-empty response replaces the stored history, inserts one row per JSON entry and posts SUCCESS
 * only when every row landed and the orders screen is not exiting. Network errors, the exact text
 * "[]" and any exception post ERROR with null data and an empty message.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.database.sqlite.SQLiteDatabase
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersHolder
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.horoscope.hindi.R
import org.json.JSONArray
import org.json.JSONObject

class PurchaseHistoryLoader2(
    private val viewModel: YourOrdersViewModel
) {
    suspend fun load() {
        val stringMap: MutableMap<String?, String?> = HashMap<String?, String?>()
        // rt carries the value StaticMethods.md5 returns for a fixed tag, not the tag itself.
        stringMap["rt"] = StaticMethods.md5("PURCHASE_HISTORY")
        stringMap["user_id"] = viewModel.userId
        stringMap["email"] = viewModel.email
        val volleyListener: VolleyDataListener = object : VolleyDataListener {
            // A network failure leaves the stored history untouched and only posts ERROR.
            override fun OnErrorReturned(error: VolleyError?) {
                viewModel.ordersLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        ""
                    )
                )
            }

            override fun OnServerDataCompleted(data: String?) {
                try {
                    // Only the literal text "[]" counts as an empty history; it posts ERROR and
                    // keeps the existing table rows.
                    if (data == "[]") {
                        viewModel.ordersLiveData.postValue(
                            Resource(
                                Status.ERROR,
                                null,
                                ""
                            )
                        )
                    } else {
                        // The table is dropped and recreated only when it already holds rows, so
                        // the response replaces local history instead of merging with it. The drop
                        // and create run inside one transaction.
                        if (viewModel.orderDatabase.purchaseCount > 0) {
                            val db: SQLiteDatabase = viewModel.orderDatabase.writableDatabase
                            db.beginTransaction()
                            db.execSQL("DROP TABLE IF EXISTS purchase_history")
                            db.execSQL("CREATE TABLE IF NOT EXISTS purchase_history(id INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT,user_name TEXT,user_dob TEXT,report_path TEXT,order_id TEXT,product_type TEXT,purchase_amount TEXT,purchase_status TEXT,purchase_date TEXT,product_name TEXT,date_desc TEXT,reportLanguage TEXT,profile_data TEXT,purchase_currency TEXT)")
                            db.setTransactionSuccessful()
                            db.endTransaction()
                        }

                        val purchaseHistory: JSONArray = JSONArray(data)
                        // Set when the loop stops early because the orders screen is closing; it
                        // blocks the SUCCESS post below.
                        var exiting: Boolean = false
                        for (i in 0..<purchaseHistory.length()) {
                            val jsonPurchaseObject: JSONObject = purchaseHistory.getJSONObject(i)

                            // The rewrite is made on the JSON object itself, so every later read
                            // of product_type in this iteration sees "LI", including the stored
                            // column and the status choice.
                            if (jsonPurchaseObject.getString("product_type") == "IF") {
                                jsonPurchaseObject.put("product_type", "LI")
                            }

                            // The order of the adds below is the order of the list given to
                            // insertOrReplace, so they must not be reordered on their own.
                            val values: MutableList<String?> = ArrayList<String?>()
                            values.add(jsonPurchaseObject.getString("user_id"))
                            values.add(jsonPurchaseObject.getString("profile_name"))
                            // dob is kept only when present, non-empty and not the text "null",
                            // which getString yields for a JSON null; otherwise an empty string is
                            // stored.
                            if (jsonPurchaseObject.has("dob") && jsonPurchaseObject.getString("dob") != "" && jsonPurchaseObject.getString(
                                    "dob"
                                ) != "null"
                            ) values.add(
                                jsonPurchaseObject.getString("dob")
                            )
                            else values.add("")
                            values.add(jsonPurchaseObject.getString("report_path"))
                            values.add(jsonPurchaseObject.getString("order_id"))
                            values.add(jsonPurchaseObject.getString("product_type"))
                            if (jsonPurchaseObject.has("currencyValue") && jsonPurchaseObject.getString(
                                    "currencyValue"
                                ) != "" && jsonPurchaseObject.getString("currencyValue") != "null"
                            ) values.add(
                                jsonPurchaseObject.getString("currencyValue")
                            )
                            else values.add("")
                            // Status rule: a type in inappProducts or subscriptionProducts gets
                            // delivered_inapp. A type in none of the three lists gets submitted. A
                            // type found only in products gets delivered.
                            if (viewModel.inappProducts.contains(
                                    jsonPurchaseObject.getString("product_type")
                                ) || viewModel.subscriptionProducts.contains(
                                    jsonPurchaseObject.getString("product_type")
                                )
                            ) values.add(viewModel.context.resources.getString(R.string.delivered_inapp))
                            else if (!viewModel.products.contains(
                                    jsonPurchaseObject.getString("product_type")
                                ) && jsonPurchaseObject.getString("product_type") != "IF"
                            ) values.add(viewModel.context.resources.getString(R.string.submitted))
                            else values.add(viewModel.context.resources.getString(R.string.delivered))
                            val dateToConvert: String =
                                jsonPurchaseObject.getString("purchased_date")
                            // Strips an ordinal suffix only where it follows a digit. For example,
                            // "21st" becomes "21", while "First" keeps its "st" because a letter
                            // comes before it.
                            val cleanDate =
                                dateToConvert.replace(("(?<=\\d)(st|nd|rd|th)".toRegex()), "")
                            // The display date here and the ISO value added later are both built
                            // from the same cleaned string.
                            values.add(viewModel.formatDisplayDate(cleanDate))

                            // An absent, empty or "null" product_name falls back to
                            // StaticMethods.getSkuProducts for the product type.
                            if (jsonPurchaseObject.has("product_name") && jsonPurchaseObject.getString(
                                    "product_name"
                                ) != "" && jsonPurchaseObject.getString("product_name") != "null"
                            ) values.add(
                                jsonPurchaseObject.getString("product_name")
                            )
                            else values.add(
                                StaticMethods.getSkuProducts(
                                    viewModel.context,
                                    jsonPurchaseObject.getString("product_type")
                                )
                            )
                            values.add(viewModel.toIsoDateTime(cleanDate))
                            // Unlike the other fields, only "null" is replaced here; an empty
                            // profile string is stored as it is.
                            if (jsonPurchaseObject.has("profile") && jsonPurchaseObject.getString(
                                    "profile"
                                ) != "null"
                            ) values.add(jsonPurchaseObject.getString("profile"))
                            else values.add("")
                            // Every row takes the view model's currency, not a value from the
                            // JSON.
                            values.add(viewModel.currency)

                            // A failed insert is skipped. That leaves purchaseCount below the
                            // array length, which later stops the SUCCESS post.
                            try {
                                viewModel.orderDatabase.insertOrReplace(values)
                            } catch (e: Exception) {
                                // a row that fails to insert is skipped
                            }
                            // The current orders activity is read from YourOrdersHolder while
                            // holding the lock on YourOrdersActivity's companion object. If none
                            // is held, the !! throws and the outer catch posts ERROR.
                            val activity: YourOrdersActivity?
                            synchronized(YourOrdersActivity) {
                                activity = YourOrdersHolder.yourOrdersActivity
                            }

                            // Checked after each insert. On exit, purchase_updated_date is blanked
                            // and the loop stops; rows already inserted stay in the table.
                            if (activity!!.exiting) {
                                exiting = true
                                SharedPreferenceMethods.setToSharedPreference(
                                    viewModel.context,
                                    "purchase_updated_date",
                                    ""
                                )
                                break
                            }
                        }


                        val arrayLength: Int = purchaseHistory.length()
                        // Success needs both conditions. For example, five entries with one failed
                        // insert leave a count of four, and neither SUCCESS nor ERROR is posted.
                        if (!exiting && viewModel.orderDatabase.purchaseCount == arrayLength) {
                            val purchaseList = viewModel.orderDatabase.allPurchases
                            viewModel.ordersLiveData.postValue(
                                Resource(
                                    Status.SUCCESS,
                                    purchaseList,
                                    null
                                )
                            )
                            // These flags and the update date below are written only on this
                            // success path.
                            SharedPreferenceMethods.setBoolean(
                                viewModel.context,
                                "purchasehistorypref",
                                true
                            )
                            SharedPreferenceMethods.setBoolean(
                                viewModel.context,
                                "isUniqueConstraintRemoved",
                                true
                            )
                            val currentDateStr: String? = StaticMethods.getCurrentPurchaseDate()
                            SharedPreferenceMethods.setToSharedPreference(
                                viewModel.context,
                                "purchase_updated_date",
                                currentDateStr
                            )
                        }

                        // Runs whether or not SUCCESS was posted, using the first entry. getString
                        // is called without a has check, so a missing currencyValue or
                        // purchased_date throws into the outer catch.
                        MoEngageEventTracker.setUserAttributeLastPurchasedProduct(
                            viewModel.context,
                            purchaseHistory.getJSONObject(0).getString("currencyValue"),
                            purchaseHistory.getJSONObject(0).getString("purchased_date")
                        )
                    }
                } catch (e: Exception) {
                    // JSON, missing-key and database failures all land here and post ERROR; rows
                    // inserted before the failure remain.
                    viewModel.ordersLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            ""
                        )
                    )
                }
            }
        }
        // The helper sends stringMap to the endpoint and reports back only through the listener
        // above.
        val volleyClientHelper: VolleyClientHelper = VolleyClientHelper(volleyListener)
        volleyClientHelper.getData(
            viewModel.context,
            "https://apps.vendor.example/app/appcontroller.php",
            stringMap
        )
    }
}
