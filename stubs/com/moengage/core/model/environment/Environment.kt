// Stand-in for MoEngage core's environment enum (R8 name model.environment.a).
package com.moengage.core.model.environment

enum class a { DEFAULT, LIVE, TEST }
