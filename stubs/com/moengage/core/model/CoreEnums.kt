// Stand-in for MoEngage core's public enums: AppStatus (R8 name model.b), SdkStatus tracking (model.g), UserGender (model.h).
package com.moengage.core.model

enum class b { INSTALL, UPDATE }

enum class g { ENABLED, DISABLED }

enum class h { MALE, FEMALE, OTHER }
