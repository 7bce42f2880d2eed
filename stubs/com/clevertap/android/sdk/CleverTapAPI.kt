// Stand-in for CleverTap's CleverTapAPI (R8 name g0) and the state it holds: events and profile kept in memory, nothing is sent; CleverTap's pushes told apart and shown.
package com.clevertap.android.sdk

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.pushnotification.PushProviders

typealias CleverTapAPI = g0

/** An account's config. */
class CleverTapInstanceConfig(@JvmField val accountId: String)

/** What a push's data says of it: whether CleverTap sent it (CleverTap marks its pushes with wzrk_pn). */
class NotificationInfo(@JvmField val fromCleverTap: Boolean)

/** The push token handed to CleverTap. */
class PushTokenStore {
    @Volatile var token: String? = null

    /** Stores the FCM token. */
    fun f(token: String) {
        this.token = token
    }
}

/** State of one instance: [a] config, [i] push providers, [p] push token. */
class CoreState(@JvmField val a: CleverTapInstanceConfig) {
    @JvmField val i: PushProviders = PushProviders()
    @JvmField val p: PushTokenStore = PushTokenStore()
}

class g0 private constructor(val context: Context, @JvmField val b_4: CoreState) {
    /** Pushed events: name and properties, in order. */
    val events: MutableList<Pair<String, Map<String, Any?>>> = ArrayList()
    /** Profile properties as last pushed. */
    val profile: MutableMap<String, Any?> = LinkedHashMap()
    /** Charged events: details and items. */
    val chargedEvents: MutableList<Pair<Map<String, Any?>, List<Map<String, Any?>>>> = ArrayList()

    /** pushEvent. */
    fun m(eventName: String, properties: Map<String, Any?>) {
        synchronized(events) { events.add(eventName to HashMap(properties)) }
    }

    /** pushProfile. */
    fun n(profileUpdate: Map<String, Any?>) {
        synchronized(profile) { profile.putAll(profileUpdate) }
    }

    /** onUserLogin: the profile starts over with the login's properties. */
    fun k(loginProfile: Map<String, Any?>) {
        synchronized(profile) {
            profile.clear()
            profile.putAll(loginProfile)
        }
    }

    /** pushChargedEvent. */
    fun l(chargeDetails: HashMap<String, Any?>, items: ArrayList<HashMap<String, Any?>>) {
        synchronized(chargedEvents) { chargedEvents.add(HashMap(chargeDetails) to ArrayList<Map<String, Any?>>(items)) }
    }

    /** Account id. */
    fun b(): String = b_4.a.accountId

    /** Logger. */
    fun c(): n1 = n1

    companion object {
        /** Instances by account id; null until the first one is made. */
        @JvmField var e: HashMap<String, g0>? = null

        /** getDefaultInstance: the instance of the manifest's account, made on first use. */
        @JvmStatic
        fun f(context: Context, cleverTapId: String?): g0? = synchronized(g0::class.java) {
            val applicationContext = context.applicationContext
            // Without a CLEVERTAP_ACCOUNT_ID meta-data entry this stub still makes an instance
            // under the key "default", unlike CleverTap, which gives no default instance when the
            // manifest lacks the account id.
            val accountId = try {
                applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, 128)
                    .metaData?.getString("CLEVERTAP_ACCOUNT_ID")
            } catch (t: Throwable) {
                null
            } ?: "default"
            val instances = e ?: HashMap<String, g0>().also { e = it }
            instances.getOrPut(accountId) { g0(applicationContext, CoreState(CleverTapInstanceConfig(accountId))) }
        }

        @JvmStatic
        fun getNotificationInfo(extras: Bundle?): NotificationInfo = NotificationInfo(extras?.containsKey("wzrk_pn") == true)

        /** Shows a CleverTap push on the default instance. */
        @JvmStatic
        fun createNotification(context: Context, extras: Bundle) {
            f(context, null)?.b_4?.i?.createNotification(context.applicationContext, extras)
        }
    }
}
