/*
 * Checkout data shared by the cart and payment screens: cart items, pricing currency, request
 * parameters and clearing after purchase. In CheckoutRepositoryImpl several members give one
 * answer under different names, such as fetchCartItems and getAllCartItems, or isDollarPrice, j
 * and isInternationalUser.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository.payment

import com.alvorio.dailyhoroscope.model.CartDataModel
import org.json.JSONArray

interface CheckoutRepository {
    /** The request id of the purchase ("reqid"): the ids of the cart's reports. */
    fun getOrderDetail(): String
    fun isDollarPrice(): Boolean
    /** Same answer as [isDollarPrice]; the report list asks under this name. */
    fun j(): Boolean
    fun isInternationalUser(): Boolean
    fun isTestAccount(email: String): Boolean
    fun getTestPaymentAmount(): String
    fun fetchCartItems(): List<CartDataModel>
    fun getAllCartItems(): List<CartDataModel>
    fun getItemsBySku(sku: String): List<CartDataModel>
    fun fetchCartJson(cartId: String, cartItems: List<CartDataModel>): JSONArray
    fun getCartData(cartId: String, cartItems: List<CartDataModel>): Pair<ArrayList<String>, HashMap<String, String>>
    fun storeCartItems(cartItems: List<CartDataModel>)
    fun persistCartItems(cartItems: List<CartDataModel>)
    fun clear()
}
