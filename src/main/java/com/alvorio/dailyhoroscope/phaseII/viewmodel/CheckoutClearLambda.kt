/*
 * Empties the checkout repository of the given CheckoutViewModel each time it is invoked.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

class CheckoutClearLambda(private val viewModel: CheckoutViewModel) {
    operator fun invoke(){
        viewModel.checkoutRepository.clear()
    }
}
