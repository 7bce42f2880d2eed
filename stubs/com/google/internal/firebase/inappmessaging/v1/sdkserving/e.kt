// Stand-in for Firebase In-App Messaging's fetch-eligible-campaigns response (R8 name e): only its expiry time.
package com.google.internal.firebase.inappmessaging.v1.sdkserving

/** A response that expires at the given epoch millisecond; 0 means the server gave no expiry. */
class e(private val expirationEpochTimestampMillis: Long = 0L) {
    fun I(): Long = expirationEpochTimestampMillis
}
