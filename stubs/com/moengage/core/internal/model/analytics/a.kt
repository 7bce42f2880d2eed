// Stand-in for MoEngage core's traffic source model (R8 name model.analytics.a): the source a session starts from.
package com.moengage.core.internal.model.analytics

/** A traffic source; the stand-in keeps none of its details. */
class a
