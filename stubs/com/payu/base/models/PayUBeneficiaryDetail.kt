// Stand-in for PayU CheckoutPro's beneficiary of a standing instruction, built with its Builder.
package com.payu.base.models

class PayUBeneficiaryDetail private constructor(
    val beneficiaryName: String?,
    val beneficiaryAccountNumber: String?,
    val beneficiaryIfsc: String?,
    val beneficiaryAccountType: PayUBeneficiaryAccountType?,
    val verificationMode: String?
) {
    class Builder {
        private var name: String? = null
        private var accountNumber: String? = null
        private var ifsc: String? = null
        private var accountType: PayUBeneficiaryAccountType? = null
        private var verificationMode: String? = null

        fun setBeneficiaryName(name: String?) = apply { this.name = name }
        fun setBeneficiaryAccountNumber(accountNumber: String?) = apply { this.accountNumber = accountNumber }
        fun setBeneficiaryIfsc(ifsc: String?) = apply { this.ifsc = ifsc }
        fun setBeneficiaryAccountType(accountType: PayUBeneficiaryAccountType?) = apply { this.accountType = accountType }
        fun setVerificationMode(verificationMode: String?) = apply { this.verificationMode = verificationMode }
        fun build() = PayUBeneficiaryDetail(name, accountNumber, ifsc, accountType, verificationMode)
    }
}
