/*
 * Holds process-wide mutable state in a single object: tab and item settings, sign-in and user
 * identity fields, and one English DecimalFormatSymbols instance. Any caller may overwrite these
 * values, and none of them are saved when the process ends.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

object AppConstants {
    @JvmField var selectedTab = 0
    @JvmField var selectedItems: ArrayList<String>? = null
    var isSignedIn = false
    @JvmField var retryCount: Int = 2
    @JvmField var maxItems: Int = 6
    @JvmField var gridColumns: Int = 3
    @JvmField var startPosition: Int = 1
    @JvmField var visibleItems: Int = 5
    @JvmField var tabCount: Int = 4
    @JvmField val englishSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    /**
     * This name and DECIMAL_FORMAT_SYMBOLS point to the same instance as englishSymbols, so all
     * three give '.' as the decimal separator whatever the device locale.
     */
    @JvmField val decimalFormatSymbols = englishSymbols
    @JvmField val DECIMAL_FORMAT_SYMBOLS = englishSymbols
    @JvmField var loginSource = ""
    @JvmField var couponListClosed = false
    @JvmField var defaultDay = "today"
    @JvmField var userName = ""
    @JvmField var userId = ""
    @JvmField var userEmail = ""
}
