// Stand-in for MoEngage core's DataCenter enum (R8 name com.moengage.core.a).
package com.moengage.core

enum class a { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4 }
