// Stand-in for MoEngage core's LogLevel (levels as the SDK's Int codes).
package com.moengage.core

enum class LogLevel(val code: Int) { NO_LOG(0), ERROR(1), WARN(2), INFO(3), DEBUG(4), VERBOSE(5) }
