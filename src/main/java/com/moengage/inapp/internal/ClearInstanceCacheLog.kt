/*
 * Returns a log line holding only the shared TAG and the cache-clearing method name.
 */
package com.moengage.inapp.internal

internal object ClearInstanceCacheLog : Function0<String> {

    override fun invoke(): String {
        return "$TAG clearIsShowInAppCalledForInstanceCache() : "
    }
}
