// Stand-in for MoEngage core's AppBackgroundData (the app's metadata when it goes to the background).
package com.moengage.core.model

class AppBackgroundData(val appMeta: Any? = null)
