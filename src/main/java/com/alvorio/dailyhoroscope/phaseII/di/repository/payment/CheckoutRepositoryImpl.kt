/*
 * Every cart read goes to the database on each call, so results follow the table as it changes.
 * getOrderDetail, fetchCartJson and getCartData each turn the same items into request values;
 * persistCartItems deletes given rows and clear empties the table and the held purchase.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository.payment

import android.content.Context
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONArray
import org.json.JSONObject

/**
 * Cart and checkout data over the local cart table (cartDataTable of DailyHoroscopeDatabase).
 */
class CheckoutRepositoryImpl(private val context: Context) : CheckoutRepository {

    /**
     * Opened on first use, not at construction.
     */
    private val database: DailyHoroscopeDatabase by lazy { DailyHoroscopeDatabase.getInstance(context) }

    /** Items of the purchase under way, kept until the purchase is stored or cleared. */
    private var purchasedItems: List<CartDataModel> = emptyList()

    /** The request id the payment calls send ("reqid"): the ids of the cart's reports. */
    override fun getOrderDetail(): String = database.getCartItems().joinToString(",") { it.productId }

    /**
     * Dollar pricing, and with it the two aliases below, is decided by StaticMethods.isForeignUser
     * at each call.
     */
    override fun isDollarPrice(): Boolean = StaticMethods.isForeignUser(context)

    override fun j(): Boolean = isDollarPrice()

    override fun isInternationalUser(): Boolean = isDollarPrice()

    /** No test accounts are configured in the app, so every account pays the full amount. */
    override fun isTestAccount(email: String): Boolean = false

    override fun getTestPaymentAmount(): String = "1.00"

    override fun fetchCartItems(): List<CartDataModel> = database.getCartItems()

    override fun getAllCartItems(): List<CartDataModel> = database.getCartItems()

    /**
     * The cast is unchecked, so an element of another type would fail only when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemsBySku(sku: String): List<CartDataModel> =
        database.getCartItemsByProductSku(sku) as List<CartDataModel>

    /** One object per cart item, in cart order: the order id and what the backend needs to deliver it. */
    override fun fetchCartJson(cartId: String, cartItems: List<CartDataModel>): JSONArray {
        val array = JSONArray()
        for (item in cartItems) {
            val json = JSONObject()
            // Every object repeats the same cartId; with two items the array holds two objects,
            // each naming the order.
            json.put("cartId", cartId)
            json.put("id", item.productId)
            json.put("sku", item.productSku)
            json.put("productName", item.productName)
            json.put("amount", item.amount)
            json.put("rptLang", item.reportLanguage)
            json.put("userProfile", item.userProfile)
            array.put(json)
        }
        return array
    }

    /** The skus, and the request parameters that name them ("skuList", "languageList", "cartId"). */
    override fun getCartData(cartId: String, cartItems: List<CartDataModel>): Pair<ArrayList<String>, HashMap<String, String>> {
        val skus = ArrayList<String>()
        val languages = ArrayList<String>()
        for (item in cartItems) {
            skus.add(item.productSku)
            // A null language becomes "" so the two lists stay aligned by position: items A
            // (hindi) and B (no language) give skuList "A,B" and languageList "hindi,".
            languages.add(item.reportLanguage ?: "")
        }
        val params = HashMap<String, String>()
        params["cartId"] = cartId
        params["skuList"] = skus.joinToString(",")
        params["languageList"] = languages.joinToString(",")
        return Pair(skus, params)
    }

    override fun storeCartItems(cartItems: List<CartDataModel>) {
        // A copy of the list, so later changes to the caller's list do not alter it.
        purchasedItems = ArrayList(cartItems)
    }

    /** Takes the bought items out of the cart table. */
    override fun persistCartItems(cartItems: List<CartDataModel>) {
        val db = database.writableDatabase
        // One transaction for all rows: if a delete throws, none of the deletes are kept.
        db.beginTransaction()
        try {
            for (item in cartItems) {
                // Matches the table's id column against each item's productId.
                db.delete("cartDataTable", "id = ?", arrayOf(item.productId))
            }
            db.setTransactionSuccessful()
        } finally {
            // In finally, so the transaction is ended on every path.
            db.endTransaction()
        }
    }

    override fun clear() {
        purchasedItems = emptyList()
        database.clearCart()
    }
}
