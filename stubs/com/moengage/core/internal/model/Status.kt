// Stand-in for MoEngage core's SdkStatus (R8 name model.a0) and ComplianceType (model.e).
package com.moengage.core.internal.model

/** Whether the SDK may track for the instance. */
class a0(@JvmField val a: Boolean)

/** Why data is being cleared. */
enum class e { GDPR, OTHER }
