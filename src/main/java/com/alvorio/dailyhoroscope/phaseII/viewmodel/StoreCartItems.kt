/*
 * Hands the given cart items to the checkout view model's repository through storeCartItems and
 * does nothing else.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.model.CartDataModel

class StoreCartItems(
    private val viewModel: CheckoutViewModel,
    private val cartItems: List<CartDataModel>,
) {

    suspend fun execute() {
        viewModel.checkoutRepository.storeCartItems(cartItems)
    }
}
