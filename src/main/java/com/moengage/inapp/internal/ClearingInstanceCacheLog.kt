/*
 * Returns a log line with the value of isShowInAppCalledForCurrentInstance as it stands when
 * invoke runs, not when the object was first used.
 */
package com.moengage.inapp.internal

internal object ClearingInstanceCacheLog : Function0<String> {

    override fun invoke(): String {
        return "$TAG clearIsShowInAppCalledForInstanceCache() : clearing.. $isShowInAppCalledForCurrentInstance"
    }
}
