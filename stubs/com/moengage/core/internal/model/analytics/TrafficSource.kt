// Stand-in for MoEngage core's traffic source model (R8 name internal.model.analytics.a): where a session came from.
package com.moengage.core.internal.model.analytics

/** The source, medium and campaign a session came from, as UTM parameters name them. */
data class a(val source: String?, val medium: String?, val campaignName: String?)
