// Stand-in for the SDK debugger's message kinds (R8 name internal.model.c).
package com.moengage.sdk.debugger.internal.model

enum class c { TOAST }
