// Stand-in for MoEngage core's SdkInstance (R8 name model.z) and InstanceMeta (model.n).
package com.moengage.core.internal.model

import com.moengage.core.internal.executor.e
import com.moengage.core.internal.initialisation.i
import com.moengage.core.internal.logger.g

typealias SdkInstance = z
typealias InstanceMeta = n

/** Instance id (app id) and whether it runs against the test environment. */
class n(@JvmField val a: String, @JvmField val c: Boolean) {
    @JvmField val b: Boolean = true
    val instanceId: String get() = a
}

class z(@JvmField val a: n, @JvmField val b: i, @JvmField var c: com.moengage.core.internal.remoteconfig.a) {
    @JvmField val d: g = g("MoEngage_" + a.a)
    @JvmField val e: e = e()
    val instanceMeta: n get() = a
    val logger: g get() = d
    val config: i get() = b
    val configuration: i get() = b
    val remoteConfig: com.moengage.core.internal.remoteconfig.a get() = c
    val taskHandler: e get() = e
    /** The device the instance runs on. */
    val deviceInfo: DeviceInfo get() = DeviceInfo(android.content.res.Resources.getSystem().configuration.smallestScreenWidthDp)
}

/** What the SDK needs to know of the device: its smallest screen width in dp. */
class DeviceInfo(val smallestScreenWidthDp: Int) {
    /** Tablets and other devices at least 600dp wide. */
    val isLargeDevice: Boolean get() = smallestScreenWidthDp >= 600
}
