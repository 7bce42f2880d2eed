// Stand-in for CleverTap's push handler interface (R8 name pushnotification.a) and the push providers that keep the app's handler.
package com.clevertap.android.sdk.pushnotification

/** The app's handler of CleverTap pushes. */
interface a

class PushProviders {
    @Volatile var handler: a? = null

    /** setPushNotificationHandler. */
    fun v(handler: a) {
        this.handler = handler
    }
}
