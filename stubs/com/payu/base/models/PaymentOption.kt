// Stand-in for PayU CheckoutPro's payment option (a bank, wallet, UPI app or card).
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

open class PaymentOption() : Parcelable {
    var paymentType: PaymentType? = null
    var bankName: String = ""
    var additionalCharge: Double? = null
    var gst: Double? = null
    var optionList: ArrayList<PaymentOption>? = null
    var cardBinInfo: CardBinInfo? = null

    constructor(parcel: Parcel) : this() {
        paymentType = parcel.readString()?.let { PaymentType.valueOf(it) }
        bankName = parcel.readString() ?: ""
        additionalCharge = parcel.readValue(Double::class.java.classLoader) as Double?
        gst = parcel.readValue(Double::class.java.classLoader) as Double?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType?.name)
        parcel.writeString(bankName)
        parcel.writeValue(additionalCharge)
        parcel.writeValue(gst)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(parcel: Parcel): PaymentOption = PaymentOption(parcel)
        override fun newArray(size: Int): Array<PaymentOption?> = arrayOfNulls(size)
    }
}
