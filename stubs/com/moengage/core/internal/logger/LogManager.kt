// Stand-in for MoEngage core's LogManager (R8 name logger.n), its Json holder (logger.d) and LogTask's messages (logger.q, r). Remote logging is only recorded: nothing is sent.
package com.moengage.core.internal.logger

import android.content.Context
import com.moengage.core.internal.model.logging.d as RemoteLogSource
import com.moengage.core.internal.model.z
import kotlinx.serialization.json.Json

object d {
    /** The Json the core reads its stored models with. */
    @JvmField
    val a_4: Json = Json { ignoreUnknownKeys = true }
}

class n private constructor() {
    /** Ids of the instances whose logs would go to the server, by what turned it on. */
    val remoteLogging: MutableMap<String, RemoteLogSource> = HashMap()

    /** Turned on by the SDK debugger. */
    fun d(context: Context, sdkInstance: z) = enable(sdkInstance, RemoteLogSource.SDK_DEBUGGER)

    /** Turned on by the remote config. */
    fun c(context: Context, sdkInstance: z) = enable(sdkInstance, RemoteLogSource.REMOTE_CONFIG)

    private fun enable(sdkInstance: z, source: RemoteLogSource) {
        synchronized(remoteLogging) { remoteLogging[sdkInstance.a.a] = source }
        sdkInstance.d.log(4) { "Core_LogManager: remote logging on ($source), kept on the device" }
    }

    companion object {
        @JvmField
        val a_4: n = n()

        /** Lock for changes to remote logging. */
        @JvmField
        val b_4: Any = Any()
    }
}

class q(private val source: RemoteLogSource) : () -> String {
    override fun invoke() = "Core_LogManager setupRemoteLogging(): source: $source"
}

class r private constructor() : () -> String {
    override fun invoke() = "Core_LogManager setupRemoteLogging(): "

    companion object {
        @JvmField
        val a: r = r()
    }
}
