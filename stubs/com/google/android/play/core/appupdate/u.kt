// Stand-in for the type R8 gave MoEngage's logger companion (read as logger.g.d); it carries nothing.
package com.google.android.play.core.appupdate

class u
