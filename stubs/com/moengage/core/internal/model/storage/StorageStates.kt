// Stand-in for MoEngage core's storage state enums (R8 names model.storage.a, b); the stored values are their ordinals and names.
package com.moengage.core.internal.model.storage

/** Layout the stored data is in. */
enum class a { NON_ENCRYPTED, ENCRYPTED_V1, ENCRYPTED_V2 }

/** Whether storage encryption was on. */
enum class b { NON_ENCRYPTED, ENCRYPTED }
