/*
 * Holds a user's profile and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel is read back by position. userHoroscope and userDailyHoroscope are not written, so they
 * come back null. Fields marked @JvmField are plain public fields to Java, while the rest go
 * through Kotlin accessors.
 */
package com.alvorio.module.findastro.utilities

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class UserProfile : Parcelable {
    /** The app's Java code reads and writes the first name through these. */
    fun getFirstName(): String? = firstName

    fun setFirstName(name: String?) {
        firstName = name
    }

    @JvmField
    var id: Long = 0
    @JvmField
    var firstName: String? = null
    @JvmField
    var dateOfBirth: String? = null
    @JvmField
    var timeOfBirth: String? = null
    var lastName: String? = null
    /**
     * Starts as the empty string, unlike the other text fields.
     */
    var gender: String? = ""
    var placeOfBirth: String? = null
    var city: String? = null
    var country: String? = null
    var pincode: String? = null
    /**
     * Private, so reads go through getChartStyle, which turns the empty value into "0".
     */
    private var chartStyle: String? = null
    @JvmField
    var location: String? = null
    var createdAt: Long = 0
    @JvmField
    var userHoroscope: String? = null
    @JvmField
    var userDailyHoroscope: String? = null

    constructor() {}
    constructor(`in`: Parcel) {
        id = `in`.readLong()
        // A null written out is read back as null, so these fields can come back null
        // after unparcelling.
        firstName = `in`.readString()
        dateOfBirth = `in`.readString()
        timeOfBirth = `in`.readString()
        lastName = `in`.readString()
        gender = `in`.readString()
        placeOfBirth = `in`.readString()
        city = `in`.readString()
        country = `in`.readString()
        pincode = `in`.readString()
        chartStyle = `in`.readString()
        location = `in`.readString()
        createdAt = `in`.readLong()
    }

    fun setChartStyle(style: String?) {
        chartStyle = style
    }

    /**
     * An empty style reads as "0", null stays null, and any other value is returned unchanged.
     */
    fun getChartStyle(): String? {
        return if (chartStyle == "") {
            "0"
        } else if (chartStyle != null) {
            chartStyle
        } else chartStyle
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(firstName)
        dest.writeString(dateOfBirth)
        dest.writeString(timeOfBirth)
        dest.writeString(lastName)
        dest.writeString(gender)
        dest.writeString(placeOfBirth)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(pincode)
        dest.writeString(chartStyle)
        dest.writeString(location)
        dest.writeLong(createdAt)
    }

    class ProfileCreator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = ProfileCreator()
    }
}
