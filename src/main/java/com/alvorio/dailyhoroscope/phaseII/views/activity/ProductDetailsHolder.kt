/*
 * Process-wide holder for one ProductDetails reference, null until assigned.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

object ProductDetailsHolder {
    var current: ProductDetails? = null
}
