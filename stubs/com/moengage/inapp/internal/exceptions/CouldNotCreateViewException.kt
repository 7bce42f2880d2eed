// Stand-in for MoEngage in-app's CouldNotCreateViewException.
package com.moengage.inapp.internal.exceptions

class CouldNotCreateViewException(message: String) : Exception(message)
