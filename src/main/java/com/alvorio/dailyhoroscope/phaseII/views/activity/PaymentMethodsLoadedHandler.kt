/*
 * Handles the result of loading the product SKU list before a payment starts. On success with a
 * non-empty array, it stores the list and records the chosen payment method and country code on
 * the cart activity. If the network is up, it then picks a gateway for that method and starts the
 * matching payment flow. Methods with gateway lists (paytm, PhonePe, googlePay, card, netBanking,
 * upi) take the entry at the per-method index kept in paymentIndexMap, so repeated attempts walk
 * through the list. A null, empty or failed result does nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONArray

class PaymentMethodsLoadedHandler(
    private val cartActivity: CartActivity,
    private val paymentMethod: String,
    private val countryCode: String
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // The nullable cast accepts null data, but data of any other non-JSONArray type throws.
        val skuArray = resource.data as JSONArray?
        if (skuArray != null) {
            // A failed status or an empty array leaves every view and field untouched, including
            // any progress dialog still showing.
            if (resource.status == Status.SUCCESS && skuArray.length() > 0) {
                cartActivity.skuList = skuArray
                // Only the last element of the array is inspected.
                val jSONOBject = skuArray.getJSONObject(skuArray.length() - 1)
                if (jSONOBject != null && jSONOBject.has("rptLang") && jSONOBject.has("sku")) {
                    jSONOBject.getString("rptLang")
                }
                // The inline progress bar is hidden and the progress dialog dismissed before the
                // network check, so the offline branch shows the retry control without a spinner.
                cartActivity.recyclerBinding!!.progressBar.visibility = View.GONE
                cartActivity.selectedPaymentMethod = paymentMethod
                cartActivity.selectedCountryCode = countryCode
                cartActivity.progressDialog?.dismiss()
                if (StaticMethods.isNetworkAvailable(cartActivity)) {
                    cartActivity.recyclerBinding!!.progressBar.visibility = View.VISIBLE
                    // Each attempt for a payment type moves on to the next gateway in its list;
                    // branches that return early do not advance this index.
                    cartActivity.paymentIndex =
                        cartActivity.paymentIndexMap.getOrDefault(paymentMethod, 0)
                    when (paymentMethod) {
                        "paytm" -> {
                            // Example: with two paytm gateways and a stored index of 1, the second
                            // gateway is used and the map then holds 2. A third attempt finds 2
                            // not below 2 and shows no payment options.
                            if (cartActivity.paymentIndex < cartActivity.paytmMethods.size) {
                                cartActivity.selectedPaymentGateway =
                                    cartActivity.paytmMethods[cartActivity.paymentIndex]
                                cartActivity.startPayment()
                            } else {
                                cartActivity.showNoPaymentOptions()
                            }
                        }
                        "PhonePe" -> {
                            if (cartActivity.paymentIndex < cartActivity.phonePeMethods.size) {
                                cartActivity.selectedPaymentGateway =
                                    cartActivity.phonePeMethods[cartActivity.paymentIndex]
                                cartActivity.startPayment()
                            } else {
                                cartActivity.showNoPaymentOptions()
                            }
                        }
                        "googlePay" -> {
                            if (cartActivity.paymentIndex < cartActivity.googlePayMethods.size) {
                                cartActivity.selectedPaymentGateway =
                                    cartActivity.googlePayMethods[cartActivity.paymentIndex]
                                cartActivity.startPayment()
                            } else {
                                cartActivity.showNoPaymentOptions()
                            }
                        }
                        "payUSD" -> {
                            // payUSD always uses razorPay and returns before the index map is
                            // updated, so its index never advances.
                            cartActivity.selectedPaymentGateway = "razorPay"
                            cartActivity.startPayment()
                            return
                        }
                        "payU" -> {
                            cartActivity.selectedPaymentGateway = "payU"
                            // payU uses its own start call instead of startPayment and also skips
                            // the index update.
                            cartActivity.startPayU()
                            return
                        }
                        "card" -> {
                            // Dollar checkouts skip the card gateway list and go to razorPay.
                            // Otherwise selectPaymentType is called with card rather than
                            // startPayment.
                            if (cartActivity.checkoutViewModel.isDollarCheckout) {
                                cartActivity.selectedPaymentGateway = "razorPay"
                                cartActivity.startPayment()
                                return
                            } else {
                                if (cartActivity.paymentIndex < cartActivity.cardMethods.size) {
                                    cartActivity.selectedPaymentGateway =
                                        cartActivity.cardMethods[cartActivity.paymentIndex]
                                    cartActivity.selectPaymentType("card")
                                } else {
                                    cartActivity.showNoPaymentOptions()
                                }
                            }
                        }
                        "netBanking" -> {
                            // Works the same way as card: razorPay for a dollar checkout,
                            // otherwise the next net-banking gateway followed by
                            // selectPaymentType.
                            if (cartActivity.checkoutViewModel.isDollarCheckout) {
                                cartActivity.selectedPaymentGateway = "razorPay"
                                cartActivity.startPayment()
                                return
                            } else {
                                if (cartActivity.paymentIndex < cartActivity.netBankingMethods.size) {
                                    cartActivity.selectedPaymentGateway =
                                        cartActivity.netBankingMethods[cartActivity.paymentIndex]
                                    cartActivity.selectPaymentType("netBanking")
                                } else {
                                    cartActivity.showNoPaymentOptions()
                                }
                            }
                        }
                        "upi" -> {
                            if (cartActivity.paymentIndex < cartActivity.upiMethods.size) {
                                cartActivity.selectedPaymentGateway =
                                    cartActivity.upiMethods[cartActivity.paymentIndex]
                                cartActivity.startPayment()
                            } else {
                                cartActivity.showNoPaymentOptions()
                            }
                        }
                        else -> {
                            // Any method not listed falls back to razorPay and, unlike payUSD,
                            // still advances its index.
                            cartActivity.selectedPaymentGateway = "razorPay"
                            cartActivity.startPayment()
                        }
                    }
                    // The index is stored even after showNoPaymentOptions, so it keeps climbing
                    // past the list size and later attempts keep showing that message.
                    cartActivity.paymentIndexMap!![paymentMethod] = cartActivity.paymentIndex + 1
                } else {
                    // Offline, the footer's retry control is shown through StaticMethods.retry,
                    // and no gateway is chosen and no index is stored.
                    StaticMethods.retry(
                        cartActivity,
                        cartActivity.footerBinding!!.retryButton
                    )
                }
            }
        }
    }
}
