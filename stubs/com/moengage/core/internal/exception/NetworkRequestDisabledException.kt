// Stand-in for MoEngage core's NetworkRequestDisabledException (the stand-in core never sends, so every request is refused with it).
package com.moengage.core.internal.exception

class NetworkRequestDisabledException(message: String = "Network requests are disabled") : Exception(message)
