// Stand-in for PayU CheckoutPro's offer details.
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

class PayUOfferDetails() : Parcelable {
    var offerTitle: String? = null
    var offerKey: String? = null

    constructor(parcel: Parcel) : this() {
        offerTitle = parcel.readString()
        offerKey = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerTitle)
        parcel.writeString(offerKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayUOfferDetails> {
        override fun createFromParcel(parcel: Parcel): PayUOfferDetails = PayUOfferDetails(parcel)
        override fun newArray(size: Int): Array<PayUOfferDetails?> = arrayOfNulls(size)
    }
}
