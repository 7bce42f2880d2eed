// Stand-in for MoEngage core's SdkConfig (R8 name initialisation.i): the app's settings for one instance.
package com.moengage.core.internal.initialisation

import com.moengage.core.config.EnvironmentConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.PushConfig
import com.moengage.core.config.StorageSecurityConfig

class i(@JvmField var a_4: String) {
    @JvmField val d_3: PushConfig = PushConfig()
    @JvmField var e: com.moengage.core.config.g = com.moengage.core.config.g(3, false)
    @JvmField val k: StorageSecurityConfig = StorageSecurityConfig()
    @JvmField val l_2: NetworkRequestConfig = NetworkRequestConfig()
    @JvmField val n_2: EnvironmentConfig = EnvironmentConfig()
    @JvmField val inApp: InAppConfig = InAppConfig()
    val appId: String get() = a_4
    val pushConfig: PushConfig get() = d_3
}
