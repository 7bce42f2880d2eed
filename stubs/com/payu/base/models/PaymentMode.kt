// Stand-in for PayU CheckoutPro's payment mode (a type with its options).
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

class PaymentMode() : Parcelable {
    var name: String? = null
    var type: PaymentType? = null
    var optionDetail: ArrayList<PaymentOption>? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        type = parcel.readString()?.let { PaymentType.valueOf(it) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(parcel: Parcel): PaymentMode = PaymentMode(parcel)
        override fun newArray(size: Int): Array<PaymentMode?> = arrayOfNulls(size)
    }
}
