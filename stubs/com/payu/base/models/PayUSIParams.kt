// Stand-in for PayU CheckoutPro's standing-instruction parameters.
package com.payu.base.models

class PayUSIParams {
    private var beneficiaryDetail: PayUBeneficiaryDetail? = null

    fun getBeneficiaryDetail(): PayUBeneficiaryDetail? = beneficiaryDetail

    fun setBeneficiaryDetail(detail: PayUBeneficiaryDetail?) {
        beneficiaryDetail = detail
    }
}
