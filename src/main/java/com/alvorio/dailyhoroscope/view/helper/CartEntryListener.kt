/*
 * Decides whether a product can be added to or changed in the local cart table, asks the user
 * through dialogs when there is a conflict, and writes the cart row once the flow allows it.
 * Calling enterCartDetails or updateCartDetails fills the shared fields, which the later steps
 * read. IsProductPurchased then either skips ahead or asks the server whether the report was
 * already bought. Adding continues through continueToEnter, and updating continues through
 * continueToUpdate. Both can either run CartUpdateTask directly or start a background worker,
 * whose output walks a chain of conflict checks from parseOutputData through the process methods.
 * Each outcome ends in a database write or a ResponseListener callback carrying a marker string or
 * a JSON profile list.
 */
package com.alvorio.dailyhoroscope.view.helper

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.data.network.WebServiceListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ProfileDataWorker
import com.alvorio.horoscope.hindi.R
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Holds one cart request's state in mutable fields, so the entry methods and every later step
 * (tasks, worker observer, dialog buttons) share the values of the most recent call.
 * responseListener receives every final outcome: SUCCESS after a database write, USERADD,
 * SMCHANGEUSER, "dismiss", or a JSON list of profiles to choose from.
 */
class CartEntryListener(internal var responseListener: ResponseListener) {

    /**
     * Drives branching throughout. "SM" and "CU" take the couple-product paths, and "CMLT" skips
     * the duplicate check. The value is also handed to the worker as "SKU".
     */
    internal var productSku: String? = null
    internal var productName: String? = null
    /**
     * Stored after StaticMethods.getPaymentAmount has processed it in enterCartDetails;
     * updateCartDetails never changes it.
     */
    internal var amount: String? = null
    /**
     * Profile JSON string. Its name, dob, tob, place_name and gender keys are compared to decide
     * whether two cart rows belong to the same person.
     */
    internal var userProfile: String? = null
    /**
     * Couple-product JSON whose birth and name fields are compared one by one in continueToUpdate
     * for "SM" and "CU".
     */
    internal var poruthamData: String? = null
    internal var reportLanguage: String? = null
    internal var basePrice: String? = null
    internal var defaultDiscount: String? = null
    internal var appDiscount: String? = null
    internal var subscriptionDiscount: String? = null
    internal var couponDiscount: String? = null
    internal var couponCode: String? = null
    /**
     * Assigned only by enterCartDetails or updateCartDetails. Any task, dialog or observer that
     * runs before one of them throws UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context
    internal var timestamp: String? = null
    /**
     * Saved to the profileIndex column. In continueToUpdate, a matching index with the same SKU
     * counts as the same cart entry.
     */
    internal var profileIndex: String? = null
    internal var partnerIndex: String? = null
    /**
     * Set only by enterCartDetails and bound as the last column of the insert.
     */
    internal var productStatus: String? = null

    /**
     * Both progress indicators come from the caller and are hidden before any dialog appears.
     * PurchaseCheckCallback's dialog listeners also replace progressDialog with their own.
     */
    internal var progressDialog: ProgressDialog? = null
    internal var progressBar: ProgressBar? = null

    /**
     * These two tags travel through IsProductPurchased and PurchaseCheckCallback and choose
     * between continueToEnter and continueToUpdate.
     */
    internal var ENTER_PRODUCT = "enter_product_to_cart"
    internal var UPDATE_PRODUCT = "update_product_to_cart"
    /**
     * Row id used as the WHERE argument when CartUpdateTask updates an existing row.
     */
    internal var productId: String? = null
    /**
     * String mode read by CartUpdateTask. "1" updates the row with id productId, "200" performs
     * only the optional delete and saves the replaced list, and any other value inserts a new row.
     * enterCartDetails does not assign it, so it keeps its earlier value.
     */
    internal var mType: String? = "0"
    /**
     * A non-empty value skips the server purchase check and the duplicate-cart worker and leads
     * straight to CartUpdateTask. Only the insert path saves it, in the consultationData column.
     */
    internal var consultancyDetails: String? = ""

    /**
     * Turns JSON that was stored as a quoted string back into nested JSON. For example,
     * {"p":"{\"x\":\"1\"}"} first loses its backslashes to become {"p":"{"x":"1"}"}. The opening
     * "{" then becomes {" and the closing "}" becomes "}, giving {"p":{"x":"1"}}.
     */
    internal fun replaceCharacters(query: String): String {
        var query = query
        // Removes every backslash, including ones that escaped quotes inside string values.
        query = query.replace("\\\\".toRegex(), "")
        query = query.replace("(\"\\{\")".toRegex(), "\\{\"")
        query = query.replace("(\"\\}\")".toRegex(), "\"\\}")
        // The last two replacements unquote arrays in the same way, turning "[ into [ and ]" into
        // ].
        query = query.replace("\"\\[".toRegex(), "[")
        query = query.replace("\\]\"".toRegex(), "]")
        return query
    }

    /**
     * Posts to the main looper because LiveData.observeForever, called inside the task, must run
     * on the main thread, while this method can be reached from network callbacks.
     */
    private fun IsProductExistCart() {
        val h = Handler(Looper.getMainLooper())
        h.post(ProfileDataEnqueueTask())
    }

    /**
     * Starts the cart-conflict worker for the current SKU and profile, and routes its finished
     * output into parseOutputData.
     */
    internal inner class ProfileDataEnqueueTask : Runnable {
        override fun run() {
            val mWorkManager = WorkManager.getInstance(mContext)
            // The worker receives only these three inputs, all read from the shared fields at the
            // moment the task runs.
            val data = Data.Builder()
                .putString("SKU", productSku)
                .putString("USERPROFILE", userProfile)
                .putString("PORUTHAMDATA", poruthamData)
                .build()
            val worker = OneTimeWorkRequest.Builder(ProfileDataWorker::class.java)
                .setInputData(data)
                .build()
            mWorkManager.enqueue(worker)
            // Observes this request by its id. The observer does nothing until the work reaches a
            // finished state.
            val workInfoLiveData = mWorkManager.getWorkInfoByIdLiveData(worker.id)
            val workInfoObserver = WorkInfoObserver()
            workInfoLiveData.observeForever(workInfoObserver)
        }

        internal inner class WorkInfoObserver : Observer<WorkInfo?> {
            override fun onChanged(t: WorkInfo?) {
                // isFinished is true for succeeded, failed and cancelled work alike, so a failed
                // worker still falls through to the output handling below.
                if (t!!.state.isFinished) {
                    // An output of null, "", "NULL" or "null" counts as missing. In that case the
                    // value saved in shared preferences under the same "task_output" key is used
                    // instead.
                    var data: String? = t.outputData.getString("task_output")
                    if (data != null && data != "NULL" && data != "" && data != "null") {
                        data = replaceCharacters(data)
                        // Every result enters the conflict chain at SINGLE_DUPLICATE, the first of
                        // the five checks.
                        parseOutputData(data, SINGLE_DUPLICATE)
                    } else {
                        data = SharedPreferenceMethods.getFromSharedPreference(
                            mContext,
                            "task_output"
                        )
                        data = replaceCharacters(data)
                        parseOutputData(data, SINGLE_DUPLICATE)
                    }
                }
            }
        }
    }

   /**
    * Callback for final outcomes. It receives SUCCESS after a write, and a marker or profile JSON
    * after a dialog choice.
    */
   interface ResponseListener{
        fun onSuccess(response: String)
    }

    /**
     * Writes the current request to cartDataTable off the main thread. With action "DELETE", it
     * first removes the listed SKUs' rows belonging to the current profile, then mType chooses
     * between updating, deleting only, or inserting.
     */
    inner class CartUpdateTask
        (
        var action: String,
        var productIds: Array<String>?
    ) :
        AsyncTask<String?, Void?, String?>() {
        // Ignores its varargs and reads everything from the outer fields. Unless an exception
        // escapes, it always returns SUCCESS.
        override fun doInBackground(vararg strings: String?): String? {
            val dbHandler = DailyHoroscopeDatabase.getInstance(mContext)

            // Check if there is an action to perform
            if (action != "") {
                // Any action other than "DELETE" or "" performs no deletion, and processing
                // continues with the mType branch.
                if (action == "DELETE") {
                    if (productIds != null && productIds!!.size > 0) {
                        val productIdsDeleted =
                            StringBuilder() // Collects the replaced products
                        for (i in productIds!!.indices) {
                            val productId = productIds!![i]

                            // Delete the cart rows of this product that belong to the current profile
                            val IdValues = arrayOf(productId)
                            // The profile parse and the whole delete for this SKU share one try
                            // block, so a bad userProfile JSON skips the delete for that SKU
                            // without stopping the loop.
                            val db = dbHandler.writableDatabase
                            try {
                                val `object` = JSONObject(userProfile)
                                var cursor: Cursor? = null
                                val table_name = "cartDataTable"
                                val Columns = arrayOf(
                                    "id",
                                    "productSku",
                                    "userProfile"
                                )
                                // Reads every cart row with this SKU. The profile comparison that
                                // follows decides which of those rows to delete.
                                cursor = db.query(
                                    table_name,
                                    Columns,
                                    "productSku=?",
                                    IdValues,
                                    null,
                                    null,
                                    null
                                )
                                // Deletes for one SKU run in a single transaction. If any row
                                // throws, for example a stored profile missing one of the five
                                // keys, setTransactionSuccessful is skipped and that SKU's deletes
                                // are rolled back.
                                if (cursor != null && cursor.count > 0) {
                                    try {
                                        db.beginTransaction()
                                        if (cursor.moveToFirst()) {
                                            do {
                                                val Userprofile = cursor.getString(
                                                    cursor.getColumnIndex(
                                                        "userProfile"
                                                    )
                                                )
                                                val `object2` = JSONObject(Userprofile)
                                                // A row is deleted only when all five profile values
                                                // are equal under equals. A value stored as a number
                                                // never matches the same value stored as a string.
                                                if (`object2`["name"].equals(`object`["name"])
                                                    && `object2`["dob"].equals(`object`["dob"])
                                                    && `object2`["tob"].equals(`object`["tob"])
                                                    && `object2`["place_name"].equals(`object`["place_name"])
                                                    && `object2`["gender"].equals(`object`["gender"])
                                                ) {
                                                    val idValues = arrayOf(
                                                        java.lang.String.valueOf(
                                                            cursor.getString(
                                                                cursor.getColumnIndex(
                                                                    "id"
                                                                )
                                                            )
                                                        )
                                                    )
                                                    db.delete(
                                                        table_name,
                                                        "id = ?",
                                                        idValues
                                                    )
                                                }
                                            } while (cursor.moveToNext())
                                        }
                                        db.setTransactionSuccessful()
                                    } catch (e: java.lang.Exception) {
                                    } finally {
                                        db.endTransaction()
                                    }
                                }
                                cursor?.close()
                            } catch (e: java.lang.Exception) {
                            }
                            // The SKU is appended whether or not a row was deleted or an exception
                            // occurred. For example, ["A","B"] yields "A,B,".
                            productIdsDeleted.append(productId).append(",")
                        }

                        // Save the replaced products
                        if (mType == "200") {
                            SharedPreferenceMethods.setToSharedPreference(
                                mContext,
                                "replaceProductList",
                                productIdsDeleted.toString()
                            )
                        }
                    }
                }
            }
            // The "CU" product always gets report language "ENG", overriding what the caller
            // passed, before either an update or an insert.
            if (productSku == "CU") {
                reportLanguage = "ENG"
            }
            // Update mode changes only the profile, porutham, time, language and index columns of
            // the row whose id is productId. Prices, SKU and image stay as they were.
            if (mType == "1") {
                val IdValues = arrayOf(productId)
                val db: SQLiteDatabase = dbHandler.writableDatabase
                db.beginTransaction()
                val values = ContentValues()
                values.put("userProfile", userProfile)
                values.put("poruthamData", poruthamData)
                values.put("timeStamp", timestamp)
                values.put("reportLanguage", reportLanguage)
                values.put("profileIndex", profileIndex)
                values.put("partnerProfileIndex", partnerIndex)
                db.update(
                    "cartDataTable",
                    values,
                    "id = ?",
                    IdValues
                )
                db.setTransactionSuccessful()
                db.endTransaction()
            } else if (mType == "200") {
            } else {
                // The image stays "" for "CU", "SM" and any consultancy entry. Otherwise it is
                // looked up in up to three cached catalogues.
                var product_image = ""
                if (productSku != "CU" && productSku != "SM") {
                    if (consultancyDetails == "") {
                        var isImageUpdated=false
                        // The three catalogue JSON strings come from shared preferences and are
                        // searched in this order. The first catalogue whose "products" object has
                        // the SKU as a key supplies the image.
                        val ConsultationResponse =
                            SharedPreferenceMethods.getFromSharedPreference(
                                mContext, "reportsJsonData"
                            )
                        val TransitConsultaionResponse =
                            SharedPreferenceMethods.getFromSharedPreference(
                                mContext,
                                "transitJsonData"
                            )
                        val ComboResponse =
                            SharedPreferenceMethods.getFromSharedPreference(mContext, "comboJsonData")
                        // A catalogue is skipped when its stored string is empty. A non-empty
                        // string that is not valid JSON throws out of doInBackground.
                        if (ConsultationResponse != "") {
                            val json = JSONObject(ConsultationResponse)
                            if (json.has("products")) {
                                val product: JSONObject = json.getJSONObject("products")
                                val iterator: Iterator<String> = product.keys()
                                while (iterator.hasNext()) {
                                    val SKUkeys: String = iterator.next()
                                    if (SKUkeys == productSku) {
                                        isImageUpdated=true
                                        val product1: JSONObject = product.getJSONObject(SKUkeys)
                                        // Each product entry must hold an imagePath object with a
                                        // "square" string; otherwise getJSONObject or getString
                                        // throws.
                                        val mobileImage: JSONObject = product1.getJSONObject("imagePath")
                                         product_image = mobileImage.getString("square")
                                        break
                                    }
                                }
                            }
                        }
                        if (!isImageUpdated) {
                            if (TransitConsultaionResponse != "") {
                                val json = JSONObject(TransitConsultaionResponse)
                                if (json.has("products")) {
                                    val product: JSONObject = json.getJSONObject("products")
                                    val iterator: Iterator<String> = product.keys()
                                    while (iterator.hasNext()) {
                                        val SKUkeys: String = iterator.next()
                                        if (SKUkeys == productSku) {
                                            isImageUpdated=true
                                            val product1: JSONObject = product.getJSONObject(SKUkeys)
                                            val mobileImage: JSONObject = product1.getJSONObject("imagePath")
                                            product_image = mobileImage.getString("square")
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // The combo catalogue is searched last, so it has no need to set
                        // isImageUpdated.
                        if (!isImageUpdated) {
                            if (ComboResponse != "") {
                                val json = JSONObject(ComboResponse)
                                if (json.has("products")) {
                                    val product: JSONObject = json.getJSONObject("products")
                                    val iterator: Iterator<String> = product.keys()
                                    while (iterator.hasNext()) {
                                        val SKUkeys: String = iterator.next()
                                        if (SKUkeys == productSku) {
                                            val product1: JSONObject = product.getJSONObject(SKUkeys)
                                            val mobileImage: JSONObject = product1.getJSONObject("imagePath")
                                             product_image = mobileImage.getString("square")
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Constructor arguments are positional, so they must stay in CartDataModel's
                // parameter order. The binds below read the model by property name, not by
                // position.
                val cartDataModel = CartDataModel(
                    productName, productSku, amount, userProfile, poruthamData,
                    reportLanguage, basePrice, defaultDiscount, appDiscount,
                    subscriptionDiscount, couponDiscount, couponCode, timestamp,
                    profileIndex, partnerIndex, consultancyDetails,
                    StaticMethods.getCurrency(mContext),product_image,productStatus
                )
                var cursor: Cursor? = null
                val db: SQLiteDatabase = dbHandler.writableDatabase
                // A missing table is created through dbHandler.onCreate. An existing table is
                // migrated in place by adding any of the three newer columns it lacks.
                if (!DailyHoroscopeDatabase.hasCartTable(db)) {
                    dbHandler.onCreate(db)
                } else {
                    try {
                        val all: SQLiteDatabase = dbHandler.writableDatabase
                        // The SELECT is used only to read column names. getColumnIndex returns -1
                        // for an absent column, and that triggers the ALTER.
                        cursor = all.rawQuery("SELECT * FROM cartDataTable", null)
                        val column_index: Int =
                            cursor.getColumnIndex("cart_currency")
                        if (column_index == -1) {
                            val alterQuery =
                                "ALTER TABLE cartDataTable ADD COLUMN cart_currency string;"
                            all.execSQL(alterQuery)
                        }
                        val column_index_product_image: Int =
                            cursor.getColumnIndex("cart_product_image")
                        if (column_index_product_image < 0) {
                            // The product_image column does not exist, add it to the database.
                            all.execSQL("ALTER TABLE cartDataTable ADD COLUMN cart_product_image string;")
                        }
                        val column_index_product_status: Int = cursor.getColumnIndex("cart_product_status")
                        if (column_index_product_status < 0) {
                            // The product_status column does not exist, add it to the database.
                            all.execSQL("ALTER TABLE cartDataTable ADD COLUMN cart_product_status string;")
                        }
                    } catch (select: SQLiteException) {
                        select.printStackTrace()
                    } finally {
                        cursor?.close()
                    }
                }
                // INSERT OR REPLACE lets the table's own constraints decide whether this
                // overwrites an existing row. Bind positions follow the column list in the SQL,
                // not the model's field order.
                db.beginTransaction()
                val statement = db.compileStatement(
                    "INSERT OR REPLACE INTO cartDataTable (productName,productSku,amount,userProfile,poruthamData,reportLanguage,basePrice,defaultDiscount,appDiscount,subscriptionDiscount,couponDiscount,couponCode,profileIndex,partnerProfileIndex,consultationData,timeStamp,cart_currency,cart_product_image,cart_product_status) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                )
                // bindString rejects null. Only userProfile and poruthamData fall back to "", so
                // every other bound model property must be non-null here.
                statement.bindString(1, cartDataModel.productName)
                statement.bindString(2, cartDataModel.productSku)
                statement.bindString(3, cartDataModel.amount)
                statement.bindString(4, cartDataModel.userProfile ?: "")
                statement.bindString(5, cartDataModel.poruthamData ?: "")
                statement.bindString(6, cartDataModel.reportLanguage)
                statement.bindString(7, cartDataModel.basePrice)
                statement.bindString(8, cartDataModel.defaultDiscount)
                statement.bindString(9, cartDataModel.appDiscount)
                statement.bindString(10, cartDataModel.subscriptionDiscount)
                statement.bindString(11, cartDataModel.couponDiscount)
                statement.bindString(12, cartDataModel.couponCode)
                statement.bindString(13, cartDataModel.profileIndex)
                statement.bindString(14, cartDataModel.partnerProfileIndex)
                statement.bindString(15, cartDataModel.consultationData)
                statement.bindString(16, cartDataModel.timestamp)
                statement.bindString(17, cartDataModel.currency)
                statement.bindString(18, cartDataModel.productImage)
                statement.bindString(19, cartDataModel.productStatus)
                statement.execute()
                // The statement is cleared, then the transaction is committed before the analytics
                // call, so the row is saved even if reporting fails.
                statement.clearBindings()
                db.setTransactionSuccessful()
                db.endTransaction()
                // Only the insert path reports an add-to-cart event. Updates and delete-only runs
                // do not.
                MoEngageEventTracker.addToCartActions(
                    mContext, productName, productSku, amount.orEmpty(), userProfile, reportLanguage
                )
            }
            return SUCCESS
        }

        // Runs on the main thread and hands SUCCESS to the listener. The value cannot be null
        // because doInBackground only ever returns SUCCESS.
        override fun onPostExecute(success: String?) {
            super.onPostExecute(success)
            responseListener.onSuccess(success!!)
        }
    }

    /**
     * Clears the saved "task_output" first, so the observer's shared-preference fallback cannot
     * reuse this output for a later request.
     */
    internal fun parseOutputData(mData: String?, mType: Int) {
        try {
            SharedPreferenceMethods.removeSharedPreference(mContext, "task_output")
            if (mData != null && mData != "NULL" && mData != "" && mData != "null") {
                val mJsonObject = JSONObject(mData)
                // Both nested objects must be present. A missing key throws, is printed, and ends
                // the flow with no dialog and no cart write.
                val singleDuplicate: JSONObject = JSONObject(
                    mJsonObject["single_duplicate_product"].toString()
                )
                val singleProductCombo: JSONObject = JSONObject(
                    mJsonObject["single_product_with_combo"].toString()
                )
                // Only SINGLE_DUPLICATE is passed in from the worker observer. The other codes
                // begin the chain at a later step.
                when (mType) {
                    SINGLE_DUPLICATE ->
                        processSingleDuplicate(mData, singleDuplicate, singleProductCombo)

                    SINGLE_PRODUCT_COMBO ->
                        processSingleProductCombo(mData, singleProductCombo)

                    COMBO_WITH_SINGLE ->
                        processComboWithSingle(mData, mJsonObject)

                    SINGLE_PARENT ->
                        processSingleParent(mData, mJsonObject)

                    PARENT_SINGLE ->
                        processParentSingle(mData, mJsonObject)
                }
            } else {
                // With no worker output at all, the request goes straight to CartUpdateTask as
                // though no conflict exists.
                CartUpdateTask("", null).execute()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second check in the chain. When status is false, it moves on to the combo check. When status
     * is true and Profile is zero or more, it shows the same combo-duplicate dialog, whose
     * negative button later resumes the chain. A negative Profile shows nothing.
     */
    fun processSingleProductCombo(mData: String?, singleProductCombo: JSONObject) {
        try {
            val status = singleProductCombo.getBoolean("status")
            if (!status) {
                val mCompleteObject = JSONObject(mData)
                processComboWithSingle(mData, mCompleteObject)
            } else if (status && singleProductCombo.getInt("Profile") == 0) {
                showProductExistDialog(
                    mData,
                    mContext.resources.getString(R.string.combo_duplicate),
                    mContext.resources.getString(R.string.change_profile),
                    mContext.resources.getString(R.string.no),
                    SINGLE_PRODUCT_COMBO, null
                )
            } else if (status && singleProductCombo.getInt("Profile") > 0) {
                showProductExistDialog(
                    mData,
                    mContext.resources.getString(R.string.combo_duplicate),
                    mContext.resources.getString(R.string.change_profile),
                    mContext.resources.getString(R.string.no),
                    SINGLE_PRODUCT_COMBO, null
                )
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Third check. The comma list under combo_with_single_product names cart SKUs the new product
     * would replace; trailing empty items are dropped, so "A,B," gives ["A","B"]. Confirming
     * deletes those rows before inserting, and declining inserts without deleting. With no such
     * key, the flow falls through to processSingleParent.
     */
    fun processComboWithSingle(mData: String?, mCompleteObject: JSONObject) {
        try {
            val dataResponse = mCompleteObject.has("combo_with_single_product")
            if (dataResponse) {
                val mComboSingle: Array<String> =
                    mCompleteObject.getString("combo_with_single_product").split(",".toRegex())
                        .dropLastWhile(
                            { it.isEmpty() }).toTypedArray()
                showProductExistDialog(
                    mData, mContext.resources
                        .getString(R.string.combo_exist),
                    mContext.resources.getString(R.string.yes),
                    mContext.resources.getString(R.string.no), COMBO_WITH_SINGLE,
                    mComboSingle
                )
            } else {
                processSingleParent(mData, mCompleteObject)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Fourth check, built the same way from single_product_with_parent_product. One SKU uses the
     * one-name message. Any other count uses the two-name message, naming only the first two; an
     * empty list throws on index 0 and is swallowed.
     */
    fun processSingleParent(mData: String?, mCompleteObject: JSONObject) {
        try {
            val dataResponse = mCompleteObject.has("single_product_with_parent_product")
            if (dataResponse) {
                val mReplaceSingle: Array<String> =
                    mCompleteObject.getString("single_product_with_parent_product").split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                if (mReplaceSingle.size == 1) {
                    showProductExistDialog(
                        mData,
                        String.format(
                            mContext.resources.getString(R.string.single_replace_one),
                            StaticMethods.getSkuProducts(mContext, mReplaceSingle[0])
                        ),
                        mContext.resources.getString(R.string.yes),
                        mContext.resources.getString(R.string.no),
                        SINGLE_PARENT,
                        mReplaceSingle
                    )
                } else {
                    showProductExistDialog(
                        mData,
                        String.format(
                            mContext.resources.getString(R.string.single_replace_two),
                            StaticMethods.getSkuProducts(mContext, mReplaceSingle[0]),
                            StaticMethods.getSkuProducts(mContext, mReplaceSingle[1])
                        ),
                        mContext.resources.getString(R.string.yes),
                        mContext.resources.getString(R.string.no),
                        SINGLE_PARENT,
                        mReplaceSingle
                    )
                }
            } else {
                processParentSingle(mData, mCompleteObject)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * First check in the chain. The parameters shadow the companion constants of the same names
     * inside this method. A true status with Profile zero or more shows the product-exists dialog,
     * with couple wording for "SM" and "CU". A false status moves on to processSingleProductCombo.
     */
    fun processSingleDuplicate(mData: String?, SINGLE: JSONObject, SINGLE_PRODUCT_COMBO: JSONObject) {
        try {
            if (!SINGLE.getBoolean("status")) {
                processSingleProductCombo(mData, SINGLE_PRODUCT_COMBO)
            } else if (SINGLE.getBoolean("status") && SINGLE.getInt("Profile") == 0) {
                if ((productSku == "SM") || (productSku == "CU")) showProductExistDialog(
                    mData,
                    mContext.resources.getString(R.string.product_exist_couple),
                    mContext.resources.getString(R.string.ok),
                    mContext.resources.getString(R.string.btn_text_continue),
                    SINGLE_DUPLICATE,
                    null
                )
                else showProductExistDialog(
                    mData, mContext.resources.getString(R.string.product_exist),
                    mContext.resources.getString(R.string.change_profile),
                    mContext.resources.getString(R.string.btn_text_continue),
                    SINGLE_DUPLICATE, null
                )
            } else if (SINGLE.getBoolean("status") && SINGLE.getInt("Profile") > 0) {
                if ((productSku == "SM") || (productSku == "CU")) showProductExistDialog(
                    mData,
                    mContext.resources.getString(R.string.product_exist_couple),
                    mContext.resources.getString(R.string.ok),
                    mContext.resources.getString(R.string.btn_text_continue),
                    SINGLE_DUPLICATE,
                    null
                )
                else showProductExistDialog(
                    mData, mContext.resources.getString(R.string.product_exist),
                    mContext.resources.getString(R.string.change_profile),
                    mContext.resources.getString(R.string.btn_text_continue),
                    SINGLE_DUPLICATE, null
                )
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Last check. The dialog appears only when parent_product_with_single_product is present and
     * equals 200; any other value, or no key, inserts directly. A value that is not an int throws
     * and stops the flow silently.
     */
    fun processParentSingle(mData: String?, mCompleteObject: JSONObject) {
        try {
            val checkResponse = mCompleteObject.has("parent_product_with_single_product")
            if (checkResponse && mCompleteObject.getInt("parent_product_with_single_product") == 200) {
                showProductExistDialog(
                    mData,
                    mContext.resources.getString(R.string.parent_exist),
                    mContext.resources.getString(R.string.yes),
                    mContext.resources.getString(R.string.no), PARENT_SINGLE, null
                )
            } else {
                CartUpdateTask("", null).execute()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Re-points the request at different profile data for a row already in the cart. Product name,
     * prices and coupon fields are left unchanged. consultancy_details must be non-null. When it
     * is "", the stored consultancyDetails field keeps its previous value, and "" is passed on.
     */
    fun updateCartDetails(
        context: Context, userProfile: String?,
        poruthamData: String?, reportLanguage: String?,
        timestamp: String?, productId: String?, mType: String?,
        profileIndex: String?, partnerIndex: String?, productSku: String?,progressdialog:ProgressDialog?,progressbar:ProgressBar?,consultancy_details:String?,
    ) {
        this.reportLanguage = reportLanguage
        this.userProfile = userProfile
        this.poruthamData = poruthamData
        this.mContext = context
        this.timestamp = timestamp
        this.productId = productId
        this.mType = mType
        this.profileIndex = profileIndex
        this.partnerIndex = partnerIndex
        this.productSku = productSku
        this.progressDialog=progressdialog
        this.progressBar=progressbar
        if (consultancy_details!!.equals("")) {
            IsProductPurchased(context, userProfile, productSku, "", UPDATE_PRODUCT)
        } else {
            consultancyDetails = consultancy_details
            IsProductPurchased(context,userProfile, productSku,consultancyDetails, UPDATE_PRODUCT)
        }
    }

    /**
     * Fills every field needed for an insert, then starts the purchase check. It does not touch
     * mType or productId, so CartUpdateTask's mode comes from the existing value.
     */
    fun enterCartDetails(
        mContext: Context, productName: String?, productSku: String?, amount: String?,
        userProfile: String?, poruthamData: String?, reportLanguage: String?,
        basePrice: String?, defaultDiscount: String?, appDiscount: String?,
        SubscriptionDiscount: String?, couponDiscount: String?,
        couponCode: String?, timestamp: String?, profileIndex: String?,
        partnerIndex: String?, consultancy_details: String?, progressdialog: ProgressDialog?,progressbar:ProgressBar?,productStatus:String?
    ) {
        // Prefers the name StaticMethods.getSkuProducts maps from the SKU. When that lookup just
        // returns the SKU back, the caller's productName is kept instead.
        val newProductName = StaticMethods.getSkuProducts(
            mContext,
            productSku
        )
        if (newProductName != productSku) this.productName = newProductName!! else this.productName =
            productName
        this.productSku = productSku
        // All five money values pass through StaticMethods.getPaymentAmount before storage, while
        // couponCode is stored as given.
        this.amount = StaticMethods.getPaymentAmount(mContext, amount)
        this.userProfile = userProfile
        this.poruthamData = poruthamData
        this.reportLanguage = reportLanguage
        this.basePrice = StaticMethods.getPaymentAmount(mContext, basePrice)
        this.defaultDiscount = StaticMethods.getPaymentAmount(mContext, defaultDiscount)
        this.appDiscount = StaticMethods.getPaymentAmount(mContext, appDiscount)
        subscriptionDiscount =
            StaticMethods.getPaymentAmount(mContext, SubscriptionDiscount)
        this.couponDiscount = StaticMethods.getPaymentAmount(mContext, couponDiscount)
        this.couponCode = couponCode
        this.mContext = mContext
        this.timestamp = timestamp
        this.profileIndex = profileIndex
        this.consultancyDetails = consultancy_details
        this.partnerIndex = partnerIndex
        this.progressDialog=progressdialog
        this.progressBar=progressbar
        this.productStatus=productStatus
        IsProductPurchased(mContext, userProfile, productSku, consultancyDetails, ENTER_PRODUCT)
    }


    /**
     * show alert for already product purchased using these condition
     * @see #ENTER_PRODUCT
     *
     * @see #UPDATE_PRODUCT
     */
    private fun IsProductPurchased(
        context: Context, profileJsonData: String?,
        sku: String?, consultancyDetails: String?, type: String
    ) {
        // Couple SKUs and consultancy entries skip the server purchase check. On the update path,
        // poruthamData and profileIndex come from the shared fields, not from parameters.
        if ((sku == "SM") || (sku == "CU") || consultancyDetails != "") {
            if (type == ENTER_PRODUCT) {
                continueToEnter()
            } else {
                if (consultancyDetails != "") continueToUpdate(
                    context, profileJsonData, poruthamData, profileIndex, sku,
                    consultancyDetails
                ) else continueToUpdate(
                    context, profileJsonData,
                    poruthamData, profileIndex, sku, ""
                )
            }
        } else {
            // For other products, the server is asked whether this SKU was already bought for the
            // profile, using the coordinate-normalised JSON from getProfileJson.
            // PurchaseCheckCallback continues the flow.
            val webServiceInstance = WebServiceListener(
                PurchaseCheckCallback(
                    context,
                    profileJsonData, type, sku
                ), context
            )
            webServiceInstance.isReportPurchased(context, sku, getProfileJson(profileJsonData))
        }
    }

    /**
     * "CMLT" and consultancy entries insert without the duplicate-cart worker; everything else
     * runs it first. consultancyDetails must be non-null here.
     */
    internal fun continueToEnter() {
        if (productSku == "CMLT" || consultancyDetails!! != "") {
            CartUpdateTask("", null).execute()
        } else {
            IsProductExistCart()
        }
    }

    /**
     * Carries the request's context, profile, action tag and SKU into the asynchronous server
     * reply, so the flow can resume on the right path.
     */
    internal inner class PurchaseCheckCallback(
       private var context: Context,
        private var userProfileJson: String?,
        private var action: String?,
        private var sku: String?
    ) : WebServiceListener.WebServiceCallback {
        /**
         * Only a numeric status of 1 counts as already purchased and shows the reminder dialog.
         * Any other status, a missing status, or an unparsable reply continues the add or update
         * as if nothing had been bought.
         */
        override fun onSuccess(response: String) {
            val dialogTitle: String
            val positiveButtontxt: String
            try {
                val json_object = JSONObject(response)
                if (json_object.has("status")) {
                    val status = json_object.getInt("status")
                    if (status == 1) {
                        dialogTitle =
                            mContext.resources.getString(R.string.purchased_popup_reminder)
                        positiveButtontxt =
                            mContext.resources.getString(R.string.change_profile)
                    } else {
                        if (action == ENTER_PRODUCT) {
                            continueToEnter()
                        } else {
                            continueToUpdate(
                                context, userProfileJson, poruthamData,
                                profileIndex, sku, ""
                            )
                        }
                        return
                    }
                } else {
                    if (action == ENTER_PRODUCT) {
                        continueToEnter()
                    } else {
                        continueToUpdate(
                            context, userProfileJson, poruthamData,
                            profileIndex, sku, ""
                        )
                    }
                    return
                }
            } catch (e: Exception) {
                if (action == ENTER_PRODUCT) {
                    continueToEnter()
                } else {
                    continueToUpdate(
                        context, userProfileJson, poruthamData,
                        profileIndex, sku, ""
                    )
                }
                return
            }
            // The caller's progress indicators are hidden before the reminder dialog is shown.
            try {
                progressDialog?.dismiss()

                  progressBar?.visibility = View.GONE

            } catch (ex: Exception) {
            }
            try {
                val builder = androidx.appcompat.app.AlertDialog.Builder(mContext)
                builder.setMessage(dialogTitle)
                // The positive button offers other saved profiles, and the negative button
                // continues with the same profile anyway.
                builder.setPositiveButton(positiveButtontxt, ChangeProfileDialogListener())
                builder.setNegativeButton(
                    mContext.resources.getString(R.string.btn_text_continue),
                    ContinueDialogListener()
                )
                val alertDialog = builder.create()
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
            } catch (e: Exception) {
            }
        }

        /**
         * A failed request is treated like a not-purchased reply, and the flow continues.
         */
        override fun onFailure(exception: Exception?) {
            if (action == ENTER_PRODUCT) {
                continueToEnter()
            } else {
                continueToUpdate(context, userProfileJson, poruthamData, profileIndex, sku, "")
            }
        }

        /**
         * Continues the interrupted add or update with the same profile, with the order of steps
         * chosen by the stored action tag.
         */
        internal inner class ContinueDialogListener : DialogInterface.OnClickListener {
            override fun onClick(arg0: DialogInterface, arg1: Int) {
                arg0.dismiss()
                progressDialog = ProgressDialog(context)
                progressDialog = ProgressDialog.show(
                    context, null,
                    context.resources.getString(R.string.please_wait), false, true
                )
                progressDialog!!.setCancelable(true)
                progressDialog!!.setCanceledOnTouchOutside(false)
                if (action == ENTER_PRODUCT) {
                    continueToEnter()
                } else {
                    continueToUpdate(
                        context, userProfileJson, poruthamData, profileIndex, sku,
                        ""
                    )
                }
                progressDialog!!.dismiss()
            }
        }

        /**
         * Builds the list of saved profiles other than the one that already owns the product, and
         * sends it to the listener as Gson JSON. When no profile is left, it sends USERADD
         * instead.
         */
        internal inner class ChangeProfileDialogListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, arg1: Int) {
                dialog.dismiss()
                progressDialog = ProgressDialog(context)
                progressDialog = ProgressDialog.show(
                    context, null,
                    context.resources.getString(R.string.please_wait), false, true
                )
                progressDialog!!.setCancelable(true)
                progressDialog!!.setCanceledOnTouchOutside(false)
                val dbHandler = DailyHoroscopeDatabase.getInstance(mContext)
                try {
                    val profileDataList: MutableList<UserVarients?> = dbHandler.getAllUsers()
                    val userProfilerObj = JSONObject(userProfileJson)
                    // Drop the profile that already has this product from the saved profiles
                    var i = 0
                    // A saved profile is dropped only when dob, tob, gender and place all match;
                    // the name is not compared. Values are compared with equals, so a non-string
                    // JSON value never matches.
                    while (i < profileDataList.size) {
                        val objectProfile = profileDataList[i]
                        if (objectProfile!!.userDob == userProfilerObj.getString("dob")) {
                            if (objectProfile.userTob == userProfilerObj["tob"]) {
                                if (objectProfile.userGender == userProfilerObj["gender"]) {
                                    if (objectProfile.userPob == userProfilerObj["place_name"]
                                    ) {
                                        profileDataList.removeAt(i)
                                    }
                                }
                            }
                        }
                        i++
                    }
                    // Any exception, including an unparsable userProfileJson, skips both
                    // callbacks; the progress dialog is still dismissed afterwards.
                    if (profileDataList.size > 0) {
                        val builder = Gson()
                        var profileDataString: String
                        try {
                            profileDataString = builder.toJson(profileDataList)
                            responseListener.onSuccess(profileDataString)
                        }catch (e1: Exception) {
                        }

                    } else {
                        responseListener.onSuccess(USERADD)
                    }
                } catch (e: Exception) {
                }
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * show msg if exist in cart
     * or update with different user profile
     * @see #updateCartDetails
     *
     * @see #enterCartDetails
     */
    internal fun continueToUpdate(
        context: Context, userProfileJson: String?, poruthamData: String?,
        profileIndex: String?, sku: String?, consultation_details: String?
    ) {
        // Reads the cart row being edited from shared preferences under CARTENTRYDETAILS. The key
        // must be present, because a null value throws, is printed, and stops the flow.
        try {
            val profileData: String = SharedPreferenceMethods.getFromSharedPreference(
                context, CARTENTRYDETAILS
            )!!.replace("\\\\".toRegex(), "").replace("(\"\\{\")".toRegex(), "\\{\"")
                .replace("(\"\\}\")".toRegex(), "\"\\}")
            val cartProductJson = JSONObject(profileData)
            val cartProfileJsonData = JSONObject(cartProductJson.getString("userProfile"))
            // "CMLT" updates directly without comparing anything.
            if (sku == "CMLT") {
                CartUpdateTask("", null).execute()
            } else if ((sku == "SM") || (sku == "CU")) {
                val cartPoruthamStartDateJson =
                    JSONObject(replaceCharacters(cartProductJson.getString("poruthamData")))
                val profilePauthamJsonData = JSONObject(replaceCharacters(poruthamData!!))
                // For couple products, the existing row is updated in place only when the SKU and
                // all fourteen bride and groom fields are equal. Any difference runs the
                // duplicate-cart worker instead. Values are compared with equals, so "12" and 12
                // differ.
                if (cartProductJson.getString("productSku") == sku && cartPoruthamStartDateJson["BBirthHour"].equals(
                        profilePauthamJsonData["BBirthHour"]
                    ) && cartPoruthamStartDateJson["BBirthMinute"].equals(profilePauthamJsonData["BBirthMinute"]) && cartPoruthamStartDateJson["GBirthHour"].equals(
                        profilePauthamJsonData["GBirthHour"]
                    ) && cartPoruthamStartDateJson["GBirthMinute"].equals(profilePauthamJsonData["GBirthMinute"]) && cartPoruthamStartDateJson["BName"].equals(
                        profilePauthamJsonData["BName"]
                    ) && cartPoruthamStartDateJson["GName"].equals(profilePauthamJsonData["GName"]) && cartPoruthamStartDateJson["GBirthPlace"].equals(
                        profilePauthamJsonData["GBirthPlace"]
                    ) && cartPoruthamStartDateJson["BBirthPlace"].equals(profilePauthamJsonData["BBirthPlace"]) && cartPoruthamStartDateJson["BBirthday"].equals(
                        profilePauthamJsonData["BBirthday"]
                    ) && cartPoruthamStartDateJson["BBirthMonth"].equals(profilePauthamJsonData["BBirthMonth"]) && cartPoruthamStartDateJson["BBirthYear"].equals(
                        profilePauthamJsonData["BBirthYear"]
                    ) && cartPoruthamStartDateJson["GBirthday"].equals(profilePauthamJsonData["GBirthday"]) && cartPoruthamStartDateJson["GBirthMonth"].equals(
                        profilePauthamJsonData["GBirthMonth"]
                    ) && cartPoruthamStartDateJson["GBirthYear"].equals(profilePauthamJsonData["GBirthYear"])
                ) {
                    CartUpdateTask("", null).execute()
                } else {
                    IsProductExistCart()
                }
            } else {
                val cartProfileJsonCopy = JSONObject(cartProfileJsonData.toString())
                val profileJsonData = JSONObject(userProfileJson!!)
                // For other products, the row is updated in place when the SKU matches and either
                // the five profile fields or the profileIndex match, or when consultation details
                // are present. Otherwise the worker checks for duplicates.
                if (cartProductJson.getString("productSku") == sku && cartProfileJsonCopy["place_name"]
                        .equals(profileJsonData["place_name"]) && cartProfileJsonCopy["name"].equals(
                        profileJsonData["name"]
                    ) && cartProfileJsonCopy["gender"]
                        .equals(profileJsonData["gender"]) && cartProfileJsonCopy["dob"].equals(
                        profileJsonData["dob"]
                    ) && cartProfileJsonCopy["tob"].equals(profileJsonData["tob"])
                ) {
                    CartUpdateTask("", null).execute()
                } else if (cartProductJson.getString("productSku") == sku && cartProductJson.getString(
                        "profileIndex"
                    )
                        .equals(profileIndex)
                ) {
                    CartUpdateTask("", null).execute()
                } else if (consultation_details != "") {
                    CartUpdateTask("", null).execute()
                } else {
                    IsProductExistCart()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the confirmation dialog for the given conflict type
     *
     * @see #SINGLE_DUPLICATE
     * @see #SINGLE_PRODUCT_COMBO
     * @see #COMBO_WITH_SINGLE
     * @see #SINGLE_PARENT
     * @see #PARENT_SINGLE
     */
    fun showProductExistDialog(
        mData: String?, mMessage: String?,
        mAction: String?, mCancel: String?, mType: Int, mReplaceSingle: Array<String>?
    ) {
        // The caller's progress indicators are hidden before the dialog, since the dialog replaces
        // the waiting state.
        try {
            progressDialog?.dismiss()
            progressBar?.visibility = View.GONE
        } catch (ex: Exception) {
        }
        try {
            val builder = androidx.appcompat.app.AlertDialog.Builder(
                mContext
            )
            builder.setMessage(mMessage)
            // Positive choices: PARENT_SINGLE inserts, SINGLE_PARENT and COMBO_WITH_SINGLE delete
            // the listed SKUs and then insert, and the two duplicate types return USERADD or
            // ProfileList to the listener. For "SM" and "CU", SINGLE_DUPLICATE returns
            // SMCHANGEUSER.
            builder.setPositiveButton(mAction, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                if (mType == PARENT_SINGLE) {
                    CartUpdateTask("", null).execute()
                } else if (mType == SINGLE_PARENT || mType == COMBO_WITH_SINGLE) {
                    CartUpdateTask("DELETE", mReplaceSingle).execute()
                } else if (mType == SINGLE_PRODUCT_COMBO) {
                    try {
                        val SINGLE_OBJECT = JSONObject(mData)
                        val SINGLE_PRODUCT_COMBO = JSONObject(
                            SINGLE_OBJECT["single_product_with_combo"].toString()
                        )
                        // Profile 0 means there is no other profile to offer, so USERADD asks the
                        // caller to add one. A positive count passes the server's ProfileList
                        // through unchanged.
                        if (SINGLE_PRODUCT_COMBO.getBoolean("status")
                            && SINGLE_PRODUCT_COMBO.getInt("Profile") == 0
                        ) {
                            responseListener.onSuccess(USERADD)
                        } else if (SINGLE_PRODUCT_COMBO.getBoolean("status") && SINGLE_PRODUCT_COMBO.getInt(
                                "Profile"
                            ) > 0
                        ) {
                            responseListener.onSuccess(
                                SINGLE_PRODUCT_COMBO.getString("ProfileList")
                            )
                        }
                    } catch (e: java.lang.Exception) {
                    }
                } else if (mType == SINGLE_DUPLICATE) {
                    try {
                        val SINGLE_OBJECT = JSONObject(mData)
                        val SINGLE_DUPLICATE: JSONObject = JSONObject(
                            SINGLE_OBJECT["single_duplicate_product"].toString()
                        )
                        if (productSku == "SM" || productSku == "CU") {
                            responseListener.onSuccess(SMCHANGEUSER)
                        } else if (SINGLE_DUPLICATE.getBoolean("status")
                            && SINGLE_DUPLICATE.getInt("Profile") == 0
                        ) {
                            responseListener.onSuccess(USERADD)
                        } else if (SINGLE_DUPLICATE.getBoolean("status")
                            && SINGLE_DUPLICATE.getInt("Profile") > 0
                        ) {
                            responseListener.onSuccess(SINGLE_DUPLICATE.getString("ProfileList"))
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            })
            // Negative choices: PARENT_SINGLE reports "dismiss", replacement types insert without
            // deleting, and the two duplicate types resume the chain at its next check.
            builder.setNegativeButton(mCancel,
                DialogInterface.OnClickListener {
                    dialog, which ->
                    dialog.dismiss()
                    if (mType == PARENT_SINGLE) {
                        responseListener.onSuccess("dismiss")
                    } else if (mType == SINGLE_PARENT || mType == COMBO_WITH_SINGLE) {
                        CartUpdateTask("", null).execute()
                    } else if (mType == SINGLE_PRODUCT_COMBO) {
                        try {
                            val mCompleteObject = JSONObject(mData)
                            processComboWithSingle(mData, mCompleteObject)
                        } catch (e: java.lang.Exception) {
                        }
                    } else if (mType == SINGLE_DUPLICATE) {
                        try {
                            val SINGLE_OBJECT = JSONObject(mData)
                            val SINGLE_PRODUCT_COMBO = JSONObject(
                                SINGLE_OBJECT["single_product_with_combo"].toString()
                            )
                            processSingleProductCombo(mData, SINGLE_PRODUCT_COMBO)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                })
            val alertDialog = builder.create()
            // Touching outside the dialog does not close it, so the user must press one of the two
            // buttons to continue the flow.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Rewrites six time-correction and coordinate values as strings. For example, a latitude_deg
     * of 12 becomes "12". If any of the six keys is missing or the JSON is invalid, the whole
     * result is "".
     */
    private fun getProfileJson(profileData: String?): String {
        var finalProfileData = ""
        try {
            val jsonObject = JSONObject(profileData)
            jsonObject.put("timeCorrectionValue", jsonObject["timeCorrectionValue"].toString())
            jsonObject.put("timeCorrection", jsonObject["timeCorrection"].toString())
            jsonObject.put("latitude_deg", jsonObject["latitude_deg"].toString())
            jsonObject.put("latitude_min", jsonObject["latitude_min"].toString())
            jsonObject.put("longitude_deg", jsonObject["longitude_deg"].toString())
            jsonObject.put("longitude_min", jsonObject["longitude_min"].toString())
            finalProfileData = jsonObject.toString()
        } catch (e: Exception) {
        }
        return finalProfileData
    }

    companion object {
        /**
         * Shared-preference key holding the JSON of the cart row that continueToUpdate compares
         * against.
         */
        const val CARTENTRYDETAILS = "cart_enty_details"
        /**
         * Conflict-type codes 1 to 5 select the button behaviour in showProductExistDialog and the
         * method that parseOutputData dispatches to.
         */
        const val SINGLE_PARENT = 4
        const val PARENT_SINGLE = 5

        // Removes the first present of the version, reportrequestby and poruthamType keys from the profile JSON
        @JvmStatic
        fun removeJsonFromProfileData(profileJson: String?): String {
            // The else-if chain removes at most one key per call. For example, a profile with both
            // version and poruthamType loses only version. An unparsable profile string leaves
            // jsonObject null, and the call throws after printing.
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(profileJson)
                if (jsonObject.has("version")) {
                    jsonObject.remove("version")
                } else if (jsonObject.has("reportrequestby")) {
                    jsonObject.remove("reportrequestby")
                } else if (jsonObject.has("poruthamType")) {
                    jsonObject.remove("poruthamType")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject!!.toString()
        }

        /**
         * Sent to the listener when a couple product ("SM" or "CU") is already in the cart and the
         * user chooses the positive button.
         */
        const val SMCHANGEUSER: String =
            "compatabilityChangeUser"
        const val SINGLE_DUPLICATE = 1
        const val SINGLE_PRODUCT_COMBO = 2
        const val COMBO_WITH_SINGLE = 3


        /**
         * SUCCESS is the only value CartUpdateTask delivers, and USERADD means there is no
         * alternative profile to offer.
         */
        const val SUCCESS: String="success"
        const val USERADD =  "userAdd"
        /**
         * DISMISS equals the "dismiss" literal sent for a declined parent conflict, and DELETE
         * equals the action string CartUpdateTask compares against.
         */
        const val DISMISS =  "dismiss"
        const val DELETE =  "DELETE"


    }
}
