// Stand-in for MoEngage in-app's InAppPosition enum (where a nudge shows).
package com.moengage.inapp.model.enums

enum class InAppPosition { TOP, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, ANY }
