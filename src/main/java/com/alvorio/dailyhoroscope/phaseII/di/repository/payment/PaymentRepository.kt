/*
 * Declares the payment entry points CartActivity uses. Each takes the activity to launch from, an
 * invoice, product or SKU reference, and an amount passed as a string.
 */
package com.alvorio.dailyhoroscope.phaseII.di.repository.payment

import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity

interface PaymentRepository {
    fun payWithPhonePe(activity: CartActivity, invoiceId: String, purchaseValue: String)
    fun payWithPaytm(activity: CartActivity, sku: String, txnAmount: String)
    fun payWithRazorpay(activity: CartActivity, productName: String, purchaseValue: String)
    fun payWithUpiApp(activity: CartActivity, invoice: String, product: String, amount: String, url: String)
    fun payWithUpiChooser(activity: CartActivity, invoice: String, amount: String)
}
