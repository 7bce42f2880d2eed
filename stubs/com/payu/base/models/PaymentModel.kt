// Stand-in for PayU CheckoutPro's payment to make (option and flow state).
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

class PaymentModel() : Parcelable {
    var paymentOption: PaymentOption? = null
    var paymentFlowState: PaymentFlowState? = null

    constructor(parcel: Parcel) : this() {
        paymentOption = parcel.readParcelable(PaymentOption::class.java.classLoader)
        paymentFlowState = parcel.readString()?.let { state -> PaymentFlowState().apply { paymentState = PaymentState.valueOf(state) } }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentOption, flags)
        parcel.writeString(paymentFlowState?.paymentState?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentModel> {
        override fun createFromParcel(parcel: Parcel): PaymentModel = PaymentModel(parcel)
        override fun newArray(size: Int): Array<PaymentModel?> = arrayOfNulls(size)
    }
}
