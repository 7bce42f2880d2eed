// Stand-in for MoEngage core's config classes (R8 names config.c, g, k, m) and the holders SdkConfig reads them from.
package com.moengage.core.config

import com.moengage.core.model.environment.a as Environment

/** NotificationConfig: tray icon, large icon, accent colour, several notifications in the drawer. */
class m(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Boolean) {
    val smallIconRes: Int get() = a
    val largeIconRes: Int get() = b
    val accentColor: Int get() = c
}

/** A push flag: whether the SDK may ask for the notification permission / token itself. */
class c(@JvmField val a: Boolean)

/** LogConfig: level and whether logs show in release builds. */
class g(@JvmField val a: Int, @JvmField val b: Boolean)

/** Custom base-url config: enabled, test url, live url. */
class k(@JvmField val a_4: Boolean = false, @JvmField val b: String = "", @JvmField val c: String = "")

class PushConfig {
    @JvmField var b: m = m(0, 0, 0, true)
    @JvmField var c_3: c = c(false)
    val notificationConfig: m get() = b
}

class InAppConfig(@JvmField var statsLoggingEnabled: Boolean = true)

class StorageEncryptionConfig(@JvmField var a_4: Boolean = false)

class StorageSecurityConfig(@JvmField val a_4: StorageEncryptionConfig = StorageEncryptionConfig())

class NetworkRequestConfig(@JvmField val a_4: k = k())

class EnvironmentConfig(@JvmField var a_4: Environment = Environment.DEFAULT)
