/*
 * Keeps the signed-in user's purchase history in a local purchase table and answers whether the
 * report PDFs of a purchase are stored on the device. Construction reads the user's identity and
 * currency, clears three report-status preferences and loads the product-type sets.
 * fetchPurchaseHistory sends one network request, and PurchaseHistoryListener merges each returned
 * order into the table: it updates orders already stored without a report and inserts the others.
 * It then posts every stored purchase to the LiveData returned by that call and saves the sync
 * date, which the next request sends back. The report helpers map each report URL to a file in a
 * Reports folder by the URL's last path segment.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.data.database.PurchaseDatabaseHelper
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepository
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class YourOrdersViewModel(
    val context: Context,
    private val authRepository: AuthRepository,
    private val checkoutRepository: CheckoutRepository
) : ViewModel(), LifecycleObserver {

    var email = ""
    var userId = ""
    private val isSignedUser: Boolean
    /**
     * The listener reads products, inappProducts and subscriptionProducts to choose the status
     * text of each order.
     */
    val products: Set<String>
    val inappProducts: Set<String>
    private val comboProducts: Set<String>
    val subscriptionProducts: Set<String>
    /**
     * Set once in init, "USD" for international users and "INR" otherwise, and written into every
     * inserted or updated row.
     */
    var currency = ""
    val ordersLiveData: MutableLiveData<Resource<List<PurchaseModel>>> = MutableLiveData()



    init {
        email = authRepository.getUserEmail()
        userId = StaticMethods.GetServerUserId(context)
        isSignedUser = StaticMethods.isSignedUser()
        currency = when {
            checkoutRepository.isInternationalUser() -> "USD"
            else -> "INR"
        }

        // These three report-status preferences are cleared each time the view model is created.
        SharedPreferenceMethods.removeSharedPreference(context, "purchase_report_status")
        SharedPreferenceMethods.removeSharedPreference(context, "purchase_report_status_sku")
        SharedPreferenceMethods.removeIntegerSharedPreference(context, "purchase_report_status_count")
        products = StaticMethods.getProducts(context)
        inappProducts = StaticMethods.getInappProducts(context)
        comboProducts = StaticMethods.getComboProducts(context)
        subscriptionProducts = StaticMethods.getSubscriptionProducts(context)
    }


    /**
     * Returns a new LiveData on each call. Its value arrives later from PurchaseHistoryListener:
     * ERROR on a network failure or an empty "[]" reply, SUCCESS with all stored purchases
     * otherwise.
     */
    fun fetchPurchaseHistory(): MutableLiveData<Resource<List<PurchaseModel>>> {
        val data: MutableLiveData<Resource<List<PurchaseModel>>> = MutableLiveData()
        try {
            viewModelScope.launch {
                val map = HashMap<String, String>()
                map["rt"] = StaticMethods.md5("PURCHASE_HISTORY")
                map["user_id"] = userId
                map["email"] = email
                // This is the value the listener saves under purchase_updated_date after the
                // previous successful sync.
                map["last_updated_date"] =
                    SharedPreferenceMethods.getFromSharedPreference(context, "purchase_updated_date")
                val volleyDataListener =
                    PurchaseHistoryListener(
                        data,
                        this@YourOrdersViewModel
                    )
                val volleyClientHelper = VolleyClientHelper(volleyDataListener)
                volleyClientHelper.getData(
                    context,
                    "https://apps.orders-service.example/api/appcontroller.php",
                    map
                )
            }
        } catch (e: Exception) {
            data.postValue(Resource(Status.ERROR, null, e.toString()))
        }
        return data
    }

    /** Syncs the purchase history into the local table; the result is posted to ordersLiveData. */
    fun loadOrders() {
        viewModelScope.launch(Dispatchers.IO) { PurchaseHistoryLoader2(this@YourOrdersViewModel).load() }
    }

    /** The purchases already in the local table; nothing is posted while the table is empty. */
    fun loadLocalOrders(): MutableLiveData<Resource<List<PurchaseModel>>> {
        val data: MutableLiveData<Resource<List<PurchaseModel>>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) { PurchaseHistoryPoster(this@YourOrdersViewModel, data).post() }
        return data
    }

    /**
     * Returns false for "", "null" or "NULL". Otherwise only the last path segment counts, so
     * "x/y/abc.pdf" checks Reports/abc.pdf under the app's external files directory.
     */
    fun isReportFileAvailable(str: String?): Boolean {
        if (str == "") return false
        return if (str != "null" && str != "NULL") {
            val fileName: String = str!!.split("/").last()
            val generatedPdf =
                File(context.getExternalFilesDir("/Android/data")!!.absolutePath + "/" + context.packageName + "/" + "Reports" + "/" + fileName)
            generatedPdf.exists()
        } else false
    }

    /**
     * reportPath holds comma-separated report URLs, and the result is true only when a file exists
     * for every one. For example, "a/x.pdf,b/y.pdf" needs both Reports/x.pdf and Reports/y.pdf,
     * and the loop stops at the first missing file.
     */
    fun areReportsAvailable(purchaseModel: PurchaseModel): Boolean {
        return if (purchaseModel.reportPath == null || purchaseModel.reportPath == "" || purchaseModel.reportPath == "null" || purchaseModel.reportPath == "NULL") {
            false
        } else {
            var hasReportMissing = false
            val reports = purchaseModel.reportPath.orEmpty().split(",")
            val reportSize = reports.size
            if (reportSize != 1) {
                for (i in 0 until reportSize) {
                    val singleReport = reports[i]
                    val fileName = singleReport.split("/").last()
                    val generatedPdf = File(
                        context.getExternalFilesDir("/Android/data")!!
                            .absolutePath + "/" + context.packageName + "/" + "Reports" + "/" + fileName
                    )
                    if (!generatedPdf.exists()) {
                        hasReportMissing = true
                        break
                    }
                }
                !hasReportMissing
            } else {
                // A path with no comma splits into one entry, and that single file is checked the
                // same way.
                val reportRef = reports[0]
                val fileName = reportRef.split("/").last()
                val singleFile = File(
                    context.getExternalFilesDir("/Android/data")!!
                        .absolutePath + "/" + context.packageName + "/" + "Reports" + "/" + fileName
                )
                singleFile.exists()
            }

        }
    }

    /**
     * Fetches each report of reportPath that the local Reports folder lacks into it, named as
     * [areReportsAvailable] looks it up; a failed fetch leaves no file.
     */
    fun fetchReports(purchaseModel: PurchaseModel) {
        for (report in purchaseModel.reportPath.orEmpty().split(",")) {
            // The file name is built the same way as in areReportsAvailable. An existing file is
            // never fetched again.
            val file = File(context.getExternalFilesDir("/Android/data")!!.absolutePath + "/" + context.packageName + "/" + "Reports" + "/" + report.split("/").last())
            if (file.exists()) continue
            try {
                file.parentFile!!.mkdirs()
                // This is blocking network and file I/O, so the method must run off the main
                // thread.
                URL(report).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                e.printStackTrace()
                // Deleting the partial file matters because the exists check above would otherwise
                // skip a truncated download on the next call.
                file.delete()
            }
        }
    }

    /**
     * Matches on both order id and product type. A stored "LI" row also matches a query for "IF",
     * because the listener stores IF orders as LI.
     */
    private fun containsMatchingOrder(
        orders: ArrayList<PurchaseModel>,
        orderId: String,
        productType: String
    ): Boolean {
        for (i in orders.indices) {
            if (orders[i].orderId == orderId && orders[i].productType == productType) return true
            if (orders[i].orderId == orderId && orders[i].productType == "LI" && productType == "IF") return true
        }
        return false
    }

    /**
     * Both database handles are created on first access, which for orderDatabase is inside the
     * listener callback.
     */
    val orderDatabase: PurchaseDatabaseHelper by lazy {
        PurchaseDatabaseHelper.getInstance(
            context
        )
    }

    val appDatabase: DailyHoroscopeDatabase by lazy {
        DailyHoroscopeDatabase.getInstance(
            context
        )
    }

    /**
     * Turns a display time of weekday, day, full month name, year and 12-hour clock into
     * year-month-day with a 24-hour clock, so 3:07 PM becomes 15:07. Input that does not parse is
     * returned unchanged.
     */
    fun toIsoDateTime(dateTimeString: String): String {
        var value = dateTimeString
        return try {
            val displayFormatT = "EEE d MMMM yyyy h:mm a"
            val parseFormatT = "yyyy-MM-dd HH:mm"
            val displaySdfT = SimpleDateFormat(displayFormatT, Locale.ENGLISH)
            val parseSdfT = SimpleDateFormat(parseFormatT, Locale.ENGLISH)
            val dateT = displaySdfT.parse(value)
            Objects.requireNonNull(dateT)
            parseSdfT.format(dateT)
        } catch (e: Exception) {
            value
        }
    }

    /**
     * Reads the same input pattern and writes a zero-padded day, a short month name and a
     * zero-padded 12-hour clock, so day 5 at 3:07 PM becomes 05 and 03:07 PM. Input that does not
     * parse is returned unchanged.
     */
    fun formatDisplayDate(dateTimeString: String): String {
        var value = dateTimeString
        return try {
            val inputFormatOrder = "EEE d MMMM yyyy h:mm a"
            val outputFormatOrder = "dd MMM yyyy, hh:mm a"
            val inputSdfOrder = SimpleDateFormat(inputFormatOrder, Locale.ENGLISH)
            val outputSdfOrder = SimpleDateFormat(outputFormatOrder, Locale.ENGLISH)
            val dateOrder = inputSdfOrder.parse(value)
            Objects.requireNonNull(dateOrder)
            outputSdfOrder.format(dateOrder)
        } catch (e: Exception) {
            value
        }
    }


    private class PurchaseHistoryListener(
        private val data: MutableLiveData<Resource<List<PurchaseModel>>>,
        private val model: YourOrdersViewModel
    ) :
        VolleyDataListener {
        /**
         * Any network error posts ERROR with an empty message. The table and the sync date are
         * left untouched.
         */
        override fun OnErrorReturned(error: VolleyError) {
            data.postValue(
                Resource(
                    status = Status.ERROR,
                    data = null,
                    message = ""
                )

            )
        }

        override fun OnServerDataCompleted(response: String) {
            try {
                var storedPositions: PurchaseModel
                //Check if nothing available for User
                if (response == "[]") {
                    data.postValue(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = ""
                        )
                    )
                    return
                }
                val responseRequestArray = JSONArray(response)
                val loadOrdersDatabase = model.orderDatabase
                // These are stored rows that still lack a report. A server order matching one of
                // them is updated in place rather than inserted.
                val updatedModelProductReportNull: ArrayList<PurchaseModel>? =
                    loadOrdersDatabase.purchasesWithoutReport
                val updatedModelProduct = model.orderDatabase.recentPurchases
                for (position in 0 until responseRequestArray.length()) {
                    val context: Context = model.context
                    val latObject = responseRequestArray.getJSONObject(position)
                    // The type is rewritten before any other read, so every lookup, insert and
                    // update below sees LI for these orders.
                    if (latObject.getString("product_type") == IF) {
                        latObject.put("product_type", LIVE_CHAT)
                    }
                    val productType = latObject.getString("product_type")
                    // For the update path, productValues holds report_path, order_id and type,
                    // then status, profile, currency and product name; updatePurchase receives the
                    // values in this order.
                    val productValues = ArrayList<String>()
                    productValues.add(latObject.getString("report_path"))
                    productValues.add(latObject.getString(ORDERID))
                    productValues.add(productType)
                    val checkProductReportNull = updatedModelProductReportNull!!.isNotEmpty()
                    var containsOrder = false
                    if (checkProductReportNull) {
                        containsOrder = model.containsMatchingOrder(
                            updatedModelProductReportNull,
                            latObject.getString(ORDERID),
                            latObject.getString("product_type")
                        )

                    }
                    val localProductsSet: Set<String> = model.products
                    val localInAppProductsSet: Set<String> = model.inappProducts
                    val localSubscriptionProductsSet: Set<String> = model.subscriptionProducts
                    // Order status depends on which product set the product type belongs to
                    val orderStatus =
                        if (!localInAppProductsSet.contains(latObject.getString("product_type")) &&
                            !localSubscriptionProductsSet.contains(latObject.getString("product_type"))
                        ) {
                            if (!localProductsSet.contains(latObject.getString("product_type")) &&
                                latObject.getString("product_type") != IF
                            ) {
                                context.resources.getString(R.string.submitted)
                            } else {
                                context.resources.getString(R.string.delivered)
                            }
                        } else {
                            context.resources.getString(R.string.delivered_inapp)
                        }
                    // The insert path is taken when no stored row lacks a report, or when this
                    // order is not one of those rows.
                    if (!checkProductReportNull || !containsOrder) {
                        // INSERT A COLUMN IN TO DATABASE
                        var shouldStore = true
                        // An order whose id and type already appear in recentPurchases is not
                        // inserted again, so a repeated sync does not add the same recent order
                        // twice.
                        for (k in updatedModelProduct!!.indices) {
                            storedPositions = updatedModelProduct[k]
                            if (storedPositions.orderId == latObject.getString("order_id") &&
                                storedPositions.productType == latObject.getString("product_type")
                            ) {
                                shouldStore = false
                                break
                            }
                        }
                        if (shouldStore) {
                            // Values are positional: user_id, profile_name, dob, report_path,
                            // order_id, type, currencyValue, status, display date, product name,
                            // ISO date, profile and currency. insertOrReplace receives them in
                            // this order.
                            val purchasingModelProduct = ArrayList<String>()
                            purchasingModelProduct.add(latObject.getString("user_id"))
                            purchasingModelProduct.add(latObject.getString("profile_name"))
                            purchasingModelProduct.add(
                                if (latObject.has("dob") && latObject.getString("dob") != "" && latObject.getString(
                                        "dob"
                                    ) != "null"
                                ) {
                                    latObject.getString("dob")
                                } else
                                    ""
                            )
                            purchasingModelProduct.add(latObject.getString("report_path"))
                            purchasingModelProduct.add(latObject.getString(ORDERID))
                            purchasingModelProduct.add(latObject.getString("product_type"))
                            purchasingModelProduct.add(
                                if (latObject.has("currencyValue") && latObject.getString(
                                        "currencyValue"
                                    ) != "null"
                                ) {
                                    latObject.getString("currencyValue")
                                } else
                                    ""
                            )
                            purchasingModelProduct.add(orderStatus)
                            // Strips ordinal suffixes that follow a digit, so "5th" becomes "5"
                            // and the date matches the "d" pattern both formatters parse.
                            val purchasedDate = latObject.getString(
                                "purchased_date"
                            ).replace(
                                Regex("(?<=\\d)(st|nd|rd|th)"),
                                ""
                            )
                            purchasingModelProduct.add(model.formatDisplayDate(purchasedDate))
                            purchasingModelProduct.add(
                                if (latObject.has("product_name") && latObject.getString(
                                        "product_name"
                                    ) != "" && latObject.getString(
                                        "product_name"
                                    ) != "null"
                                ) {
                                    latObject.getString("product_name")
                                } else
                                    StaticMethods.getSkuProducts(
                                        context,
                                        latObject.getString("product_type")
                                    )
                            )
                            purchasingModelProduct.add(model.toIsoDateTime(purchasedDate))
                            purchasingModelProduct.add(
                                if (latObject.has("profile") && latObject.getString(
                                        "profile"
                                    ) != "null"
                                ) {
                                    latObject.getString("profile")
                                } else ""
                            )
                            purchasingModelProduct.add(model.currency)
                            try {
                                // A failed insert is ignored, so the loop goes on with the
                                // remaining orders.
                                loadOrdersDatabase.insertOrReplace(purchasingModelProduct)
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        // UPDATE A COLUMN IN TO DATABASE
                        productValues.add(orderStatus)
                        productValues.add(
                            if (latObject.has("profile") && latObject.getString(
                                    "profile"
                                ) != "null"
                            ) {
                                latObject.getString("profile")
                            } else ""
                        )
                        productValues.add(model.currency)
                        productValues.add(
                            if (latObject.has("product_name") && latObject.getString(
                                    "product_name"
                                ) != "" && latObject.getString(
                                    "product_name"
                                ) != "null"
                            ) {
                                latObject.getString("product_name")
                            } else
                                StaticMethods.getSkuProducts(
                                    context,
                                    latObject.getString("product_type")
                                )
                        )
                        try {
                            // The row is found by order id and type. A failed update is ignored
                            // like a failed insert.
                            loadOrdersDatabase.updatePurchase(
                                latObject.getString("order_id"),
                                latObject.getString("product_type"),
                                productValues
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
                // The posted list is the whole table, not just the orders in this response.
                val orderedModel = model.orderDatabase.allPurchases
                data.postValue(
                    Resource(
                        status = Status.SUCCESS,
                        data = orderedModel,
                        message = null
                    )
                )
                // These preferences are written only after a successful merge.
                // purchase_updated_date becomes last_updated_date in the next request.
                SharedPreferenceMethods.setBoolean(model.context, "purchasehistorypref", true)
                SharedPreferenceMethods.setBoolean(model.context, "isUniqueConstraintRemoved", true)
                SharedPreferenceMethods.setToSharedPreference(
                    model.context,
                    "purchase_updated_date",
                    StaticMethods.getCurrentPurchaseDate()
                )
                // Uses the first element of the response. If that element lacks currencyValue,
                // getString throws into the catch below, but by then the result has been posted
                // and the preferences saved.
                MoEngageEventTracker.setUserAttributeLastPurchasedProduct(
                    model.context,
                    responseRequestArray.getJSONObject(0).getString("currencyValue"),
                    responseRequestArray.getJSONObject(0).getString("purchased_date")
                )

            } catch (e: Exception) {
                // A missing key read through getString inside the loop ends the whole merge here.
                // Rows already written stay in the table, and nothing is posted, so observers of
                // the returned LiveData get no value.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * IF is the product type the server sends, and LIVE_CHAT is the type it is stored as.
         */
        private const val IF = "IF"
        private const val LIVE_CHAT = "LI"
        private const val ORDERID = "order_id"
    }
}
