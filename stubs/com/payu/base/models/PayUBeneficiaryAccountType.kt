// Stand-in for PayU CheckoutPro's beneficiary account types.
package com.payu.base.models

enum class PayUBeneficiaryAccountType(private val typeName: String) {
    SAVINGS("savings"), CURRENT("current");

    fun getTypeName(): String = typeName
}
