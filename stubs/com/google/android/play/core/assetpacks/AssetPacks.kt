// Stand-in for the Play Core asset-delivery parts the provider classes build, under their R8 names (unserved SDK); they only hold their parts.
package com.google.android.play.core.assetpacks

import com.google.android.play.core.assetpacks.internal.j

/** Asset pack storage. */
class a0

/** Asset pack state cache. */
class y0

/** Asset pack session state. */
class c2

class k1(@JvmField val storage: a0, @JvmField val executor: j, @JvmField val cache: y0)

class a2(
    @JvmField val storage: a0,
    @JvmField val service: j,
    @JvmField val extractor: k1,
    @JvmField val executor: j,
    @JvmField val cache: y0,
    @JvmField val sessionState: c2
)

class q0(
    @JvmField val storage: a0,
    @JvmField val service: j,
    @JvmField val executor: j,
    @JvmField val cache: y0,
    @JvmField val sessionState: c2
)
