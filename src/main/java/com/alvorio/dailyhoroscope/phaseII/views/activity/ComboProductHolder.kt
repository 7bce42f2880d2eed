package com.alvorio.dailyhoroscope.phaseII.views.activity

/**
 * Holds the current combo product details.
 */
object ComboProductHolder {
    /**
     * Process-wide shared slot. It stays null until something assigns it, so readers must handle
     * null.
     */
    var product: ComboProductDetails? = null
}
