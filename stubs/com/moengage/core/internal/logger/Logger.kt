// Stand-in for MoEngage core's logger (R8 name logger.g): writes lazy messages to android.util.Log.
package com.moengage.core.internal.logger

import android.util.Log
import com.moengage.core.LogLevel

typealias Logger = g

class g(@JvmField val tag: String = "MoEngage") {

    fun log(logLevel: Int = 5, tr: Throwable? = null, message: () -> Any?) = write(this, logLevel, tr, message)

    fun log(logLevel: LogLevel, tr: Throwable? = null, message: () -> Any?) = write(this, logLevel.code, tr, message)

    fun print(logLevel: Int = 5, tr: Throwable? = null, message: () -> Any?) = write(this, logLevel, tr, message)

    fun i(message: () -> Any?) = write(this, 3, null, message)

    companion object a {
        private val defaultLogger = g()

        @JvmField
        val d = com.google.android.play.core.appupdate.u()

        /** R8's log$default: bits of [mask] mark the arguments left at their defaults. */
        @JvmStatic
        fun b(logger: g, logLevel: Int, tr: Throwable?, subTag: String?, message: Function0<*>, mask: Int) {
            write(logger, if (mask and 1 != 0) 5 else logLevel, if (mask and 2 != 0) null else tr, message)
        }

        /** Logs on the default logger, with the same defaults mask as [b]. */
        fun a(logLevel: Int, tr: Throwable?, subTag: String?, message: Function0<*>, mask: Int) =
            b(defaultLogger, logLevel, tr, subTag, message, mask)

        fun print(logLevel: Int = 5, tr: Throwable? = null, message: () -> Any?) = write(defaultLogger, logLevel, tr, message)

        private fun write(logger: g, logLevel: Int, tr: Throwable?, message: Function0<*>) {
            val text = try { message.invoke().toString() } catch (t: Throwable) { "" }
            when (logLevel) {
                1 -> Log.e(logger.tag, text, tr)
                2 -> Log.w(logger.tag, text, tr)
                3 -> Log.i(logger.tag, text, tr)
                4 -> Log.d(logger.tag, text, tr)
                else -> Log.v(logger.tag, text, tr)
            }
        }
    }
}
